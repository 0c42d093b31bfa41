/*
 * Shows a searchable list of countries parsed from a web listing page. onCreate shows a progress
 * dialog and starts GetData, whose background step collects country entries and whose
 * onPostExecute appends them to countryNumbers_array and rebuilds the adapter over that list. The
 * search box filters the same list, and the scroll listener can swap pageurl to the second listing
 * page and run GetData once more. pageurl, page, dialog and recyclerViewState are shared between
 * the listener and the task. A fixed four-country list is used when nothing was loaded at all.
 */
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SecondServerCountriesActivity extends AppCompatActivity {
    ImageView back;
    /**
     * Null until the first GetData finishes, and each finished load replaces it with a new
     * adapter.
     */
    SecondServerCountriesAdapter countriesListAdapter;
    /**
     * Full unfiltered list; each load appends to it, and filter always searches it rather than the
     * shown subset.
     */
    ArrayList<CountryNumbers> countryNumbers_array;
    /**
     * Whatever dialog the field holds when a load finishes, or when the activity is destroyed, is
     * dismissed.
     */
    Dialog dialog;
    EditText editText;
    RecyclerView recyclerView;
    Document doc = null;
    /**
     * URL the next GetData fetches; the scroll listener changes it to the second page.
     */
    String pageurl = "https://temporary-phone-number.com/countrys/";
    /**
     * 1 until the second page is requested, then 0, which stops any further page load.
     */
    int page = 1;
    /**
     * Layout manager state saved at each scroll stop and restored after the adapter is rebuilt, so
     * the position is kept when more rows are appended.
     */
    Parcelable recyclerViewState;

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while no load has finished yet.
        if (countriesListAdapter != null) {
            countriesListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_secondservercountries);
        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();
        editText = findViewById(R.id.searchcountry);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit; empty text matches every item because contains("") is true.
                filter(editable.toString());
            }
        });
        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);
        // Started after countryNumbers_array exists, since onPostExecute appends to it.
        new GetData().execute();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Total vertical distance scrolled, counted in both directions.
            int scrolling = 0;
            int scrollingOnPrevIdleState = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle without movement since the last idle state: load the second page once
                    if (scrolling == scrollingOnPrevIdleState && page == 1) {
                        // Replaces the field's dialog, so this load's onPostExecute dismisses this
                        // new one.
                        dialog = new SpotsDialog.Builder().setContext(SecondServerCountriesActivity.this).build();
                        dialog.show();
                        pageurl = "https://temporary-phone-number.com/countrys/page2";
                        new GetData().execute();
                        page = 0;
                    }
                    scrollingOnPrevIdleState = scrolling;
                    // Example: scroll 300px, so scrolling becomes 300 and no load happens while
                    // the previous idle value is 0, then this stores 300; a later drag that moves
                    // nothing, such as at the list end, ends idle with 300 equal to 300 and loads
                    // page two.
                    recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Absolute value, so 200px down then 200px up counts as 400, not 0.
                scrolling += Math.abs(dy);
            }
        });
    }

    private void filter(String text) {
        ArrayList<CountryNumbers> filteredlist = new ArrayList<>();
        for (CountryNumbers item : countryNumbers_array) {
            // Matches case-insensitively against the whole stored "name@flagUrl" string.
            if (item.getCountry_name().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        if (filteredlist.isEmpty()) {
            // The adapter keeps showing its previous list here.
            Toast.makeText(this, "No Country Found..", Toast.LENGTH_SHORT).show();
        } else {
            countriesListAdapter.filterList(filteredlist);
        }
    }

    private class GetData extends AsyncTask<String, String, String> {
        /**
         * Filled only on the background thread and merged into the shared list in onPostExecute on
         * the UI thread.
         */
        ArrayList<CountryNumbers> loaded = new ArrayList<>();

        @Override
        protected void onProgressUpdate(String... text) {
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
        protected String doInBackground(String... params) {
            try {
                try {
                    // Waits up to 30 seconds and sends a fixed user agent and referrer.
                    doc = Jsoup.connect(pageurl).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    doc = null;
                    e.printStackTrace();
                }
                // getElementsByAttributeValue compares the whole class value, so an element with
                // these classes in another order or with one more class is not picked.
                for (Element element : doc.getElementsByAttributeValue("class", "col-sm-6 col-md-4 col-lg-3 col-xs-12")) {
                    CountryNumbers countryNumbers = new CountryNumbers();
                    // Country name and flag image URL are stored together as "name@flagUrl"
                    countryNumbers.setCountry_name(element.select("div.info-box-content").select("span.info-box-number").text() + "@" + element.select("span").select("img").first().absUrl("src"));
                    // setFlag receives the absolute link of the entry's anchor, and entries with
                    // an empty link are dropped below.
                    countryNumbers.setFlag(element.select("a").attr("abs:href"));
                    if (!countryNumbers.getFlag().equals("")) {
                        loaded.add(countryNumbers);
                    }
                }
                return "";
            } catch (Exception e) {
                return "e";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // Appends, so page two's rows follow page one's.
            countryNumbers_array.addAll(loaded);
            // Fallback list when nothing could be scraped
            if (countryNumbers_array.size() <= 0) {
                CountryNumbers countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("United Kingdom@https://temporary-phone-number.com/style/flags/round/gb.png");
                countryNumbers.setFlag("https://temporary-phone-number.com/UK-Phone-Number/");
                countryNumbers_array.add(countryNumbers);
                CountryNumbers countryNumbers2 = new CountryNumbers();
                countryNumbers2.setCountry_name("Netherlands@https://temporary-phone-number.com/style/flags/round/nl.png");
                countryNumbers2.setFlag("https://temporary-phone-number.com/Netherlands-Phone-Number/");
                countryNumbers_array.add(countryNumbers2);
                CountryNumbers countryNumbers3 = new CountryNumbers();
                countryNumbers3.setCountry_name("United States@https://temporary-phone-number.com/style/flags/round/us.png");
                countryNumbers3.setFlag("https://temporary-phone-number.com/US-Phone-Number/");
                countryNumbers_array.add(countryNumbers3);
                CountryNumbers countryNumbers4 = new CountryNumbers();
                countryNumbers4.setCountry_name("Russia@https://temporary-phone-number.com/style/flags/round/ru.png");
                countryNumbers4.setFlag("https://temporary-phone-number.com/Russia-Phone-Number/");
                countryNumbers_array.add(countryNumbers4);
            }
            countriesListAdapter = new SecondServerCountriesAdapter(countryNumbers_array, SecondServerCountriesActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(SecondServerCountriesActivity.this));
            // The layout manager is new, so the saved position is restored before the adapter is
            // attached.
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            recyclerView.setAdapter(countriesListAdapter);
        }
    }
}
