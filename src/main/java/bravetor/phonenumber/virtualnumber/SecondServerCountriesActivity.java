package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.satyajit.thespotsdialog.SpotsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Shows the countries read from the second server's country pages. The search box narrows the
 * list, and one scroll gesture loads the second page a single time.
 */
public class SecondServerCountriesActivity extends AppCompatActivity {
    ImageView back;
    SecondServerCountriesAdapter countriesListAdapter;
    ArrayList<CountryNumbers> countryNumbers_array;
    Dialog dialog;
    EditText editText;
    RecyclerView recyclerView;
    Document doc = null;
    String pageurl = "https://temporary-phone-number.com/countrys/";
    /**
     * The value 1 means the second page has not been requested yet. It is set to 0 once that
     * request starts, so page two is fetched at most once.
     */
    int page = 1;
    /**
     * Holds the list position so it can be reapplied after each load. Without it, the freshly
     * built adapter would show the list from the top.
     */
    Parcelable recyclerViewState;

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter stays null until the first load has finished. A resume before that point
        // therefore does nothing.
        SecondServerCountriesAdapter secondServerCountriesAdapter = this.countriesListAdapter;
        if (secondServerCountriesAdapter != null) {
            secondServerCountriesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_secondservercountries);
        // This dialog stays up until the first GetData run reaches onPostExecute.
        SpotsDialog build = new SpotsDialog.Builder().setContext(this).build();
        this.dialog = build;
        build.show();
        EditText editText = (EditText) findViewById(R.id.searchcountry);
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SecondServerCountriesActivity.this.filter(editable.toString());
            }
        });
        this.recyclerView = (RecyclerView) findViewById(R.id.rv);
        this.countryNumbers_array = new ArrayList<>();
        ImageView imageView = (ImageView) findViewById(R.id.back);
        this.back = imageView;
        new GetData().execute(new String[0]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondServerCountriesActivity.this.finish();
            }
        });
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll in either direction. For example, 120 px down and
            // then 40 px up adds 160.
            int scrolling = 0;
            int scrollingOnPrevIdleState = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                if (i == 0) {
                    // Idle without movement since the last idle state: load the second page once
                    if (this.scrolling == this.scrollingOnPrevIdleState && SecondServerCountriesActivity.this.page == 1) {
                        SecondServerCountriesActivity.this.dialog = new SpotsDialog.Builder().setContext(SecondServerCountriesActivity.this).build();
                        SecondServerCountriesActivity.this.dialog.show();
                        // GetData reads pageurl when it runs, so this must be set before execute.
                        // Page-two rows are appended to the same list as page one.
                        SecondServerCountriesActivity.this.pageurl = "https://temporary-phone-number.com/countrys/page2";
                        new GetData().execute(new String[0]);
                        SecondServerCountriesActivity.this.page = 0;
                    }
                    this.scrollingOnPrevIdleState = this.scrolling;
                    SecondServerCountriesActivity secondServerCountriesActivity = SecondServerCountriesActivity.this;
                    // The position is saved at every idle state so the next reload can restore it.
                    secondServerCountriesActivity.recyclerViewState = secondServerCountriesActivity.recyclerView.getLayoutManager().onSaveInstanceState();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                this.scrolling += Math.abs(i2);
            }
        });
    }

    /**
     * The match is case-insensitive and checks the whole stored name, including the flag URL after
     * '@'. An empty query matches every entry. When nothing matches, only a toast is shown and the
     * list on screen stays as it was.
     */
    private void filter(String str) {
        ArrayList<CountryNumbers> arrayList = new ArrayList<>();
        Iterator<CountryNumbers> it = this.countryNumbers_array.iterator();
        while (it.hasNext()) {
            CountryNumbers next = it.next();
            if (next.getCountry_name().toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(next);
            }
        }
        if (arrayList.isEmpty()) {
            Toast.makeText(this, "No Country Found..", 0).show();
        } else {
            this.countriesListAdapter.filterList(arrayList);
        }
    }

    private class GetData extends AsyncTask<String, String, String> {
        ArrayList<CountryNumbers> loaded = new ArrayList<>();

        @Override
        protected void onProgressUpdate(String... strArr) {
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * This runs off the UI thread and collects the countries in loaded, which onPostExecute
         * appends to countryNumbers_array. If the fetch throws IOException, doc is set to null.
         * The resulting exception is caught below and returns "e".
         */
        @Override
        protected String doInBackground(String... strArr) {
            try {
                try {
                    SecondServerCountriesActivity secondServerCountriesActivity = SecondServerCountriesActivity.this;
                    secondServerCountriesActivity.doc = Jsoup.connect(secondServerCountriesActivity.pageurl).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    SecondServerCountriesActivity.this.doc = null;
                    e.printStackTrace();
                }
                // The match is on the exact full class string of a country card. Reordered or
                // extra classes on the page would match nothing.
                Iterator it = SecondServerCountriesActivity.this.doc.getElementsByAttributeValue("class", "col-sm-6 col-md-4 col-lg-3 col-xs-12").iterator();
                while (it.hasNext()) {
                    Element element = (Element) it.next();
                    CountryNumbers countryNumbers = new CountryNumbers();
                    // Country name and flag image URL are stored together as "name@flagUrl"
                    countryNumbers.setCountry_name(element.select("div.info-box-content").select("span.info-box-number").text() + "@" + element.select("span").select("img").first().absUrl("src"));
                    // Flag holds the country page link, not an image. Cards without a link are
                    // skipped below.
                    countryNumbers.setFlag(element.select("a").attr("abs:href"));
                    if (!countryNumbers.getFlag().equals("")) {
                        this.loaded.add(countryNumbers);
                    }
                }
                return "";
            } catch (Exception e2) {
                return "e";
            }
        }

        @Override
        protected void onPostExecute(String str) {
            // onPostExecute already runs on the UI thread, so this posts nothing and runs at once.
            SecondServerCountriesActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SecondServerCountriesActivity.this.dialog != null) {
                        SecondServerCountriesActivity.this.dialog.dismiss();
                    }
                }
            });
            SecondServerCountriesActivity.this.countryNumbers_array.addAll(this.loaded);
            // Fallback list when nothing could be scraped
            if (SecondServerCountriesActivity.this.countryNumbers_array.size() <= 0) {
                CountryNumbers countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("United Kingdom@https://temporary-phone-number.com/style/flags/round/gb.png");
                countryNumbers.setFlag("https://temporary-phone-number.com/UK-Phone-Number/");
                SecondServerCountriesActivity.this.countryNumbers_array.add(countryNumbers);
                CountryNumbers countryNumbers2 = new CountryNumbers();
                countryNumbers2.setCountry_name("Netherlands@https://temporary-phone-number.com/style/flags/round/nl.png");
                countryNumbers2.setFlag("https://temporary-phone-number.com/Netherlands-Phone-Number/");
                SecondServerCountriesActivity.this.countryNumbers_array.add(countryNumbers2);
                CountryNumbers countryNumbers3 = new CountryNumbers();
                countryNumbers3.setCountry_name("United States@https://temporary-phone-number.com/style/flags/round/us.png");
                countryNumbers3.setFlag("https://temporary-phone-number.com/US-Phone-Number/");
                SecondServerCountriesActivity.this.countryNumbers_array.add(countryNumbers3);
                CountryNumbers countryNumbers4 = new CountryNumbers();
                countryNumbers4.setCountry_name("Russia@https://temporary-phone-number.com/style/flags/round/ru.png");
                countryNumbers4.setFlag("https://temporary-phone-number.com/Russia-Phone-Number/");
                SecondServerCountriesActivity.this.countryNumbers_array.add(countryNumbers4);
            }
            SecondServerCountriesActivity secondServerCountriesActivity = SecondServerCountriesActivity.this;
            SecondServerCountriesActivity secondServerCountriesActivity2 = SecondServerCountriesActivity.this;
            // Every load builds a new adapter over the same growing list.
            secondServerCountriesActivity.countriesListAdapter = new SecondServerCountriesAdapter(secondServerCountriesActivity2.countryNumbers_array, secondServerCountriesActivity2);
            SecondServerCountriesActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(SecondServerCountriesActivity.this));
            // No state exists before the first idle scroll.
            SecondServerCountriesActivity.this.recyclerView.getLayoutManager().onRestoreInstanceState(SecondServerCountriesActivity.this.recyclerViewState);
            SecondServerCountriesActivity.this.recyclerView.setAdapter(SecondServerCountriesActivity.this.countriesListAdapter);
        }
    }
}
