/*
 * Lists countries scraped from a web page, with a search box that narrows the list. onCreate shows
 * a progress dialog and starts GetData, which downloads and parses the page in the background into
 * its own list. Back on the UI thread, onPostExecute copies that list into countryNumbers_array,
 * adds four fixed countries if it is empty, and only then builds the adapter. filter reads
 * countryNumbers_array and hands its matches to the adapter, so it depends on onPostExecute having
 * run. The dialog is dismissed when loading finishes or when the activity is destroyed.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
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
import org.jsoup.select.Elements;

public class CountriesActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    CountriesAdapter countriesListAdapter;
    /**
     * Full, unfiltered list. filter always searches this list, and the adapter starts out showing
     * this same list object.
     */
    ArrayList<CountryNumbers> countryNumbers_array;
    /**
     * Written on the background thread by GetData, and still null after the fetch if the download
     * threw.
     */
    Document doc = null;
    Dialog dialog;
EditText editText;
ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countries);

        dialog = new SpotsDialog.Builder()
                .setContext(CountriesActivity.this)
                .build();
        dialog.show();
        editText=findViewById(R.id.searchcountry);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<CountryNumbers>();
        back=findViewById(R.id.back);

        // The task parses off the main thread and adds its countries to countryNumbers_array on
        // it, in onPostExecute, where countriesListAdapter is made. Until then filter finds none.
        new GetData().execute();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here covers leaving the screen before loading ends, so the dialog does not
        // outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    private void filter(String text) {
        // collect the countries whose name contains the search text
        ArrayList<CountryNumbers> filteredlist = new ArrayList<>();

        // Matching is a case-insensitive substring test: searching "aus" keeps both "Australia"
        // and "Austria" from the fallback list. An empty search matches every item, so clearing
        // the box restores the full list.
        for (CountryNumbers item : countryNumbers_array) {
            if (item.getCountry_name().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }

        // When nothing matches, the adapter keeps what it showed last and only a toast appears.
        if (filteredlist.isEmpty()) {
            Toast.makeText(this, "No Country Found..", Toast.LENGTH_SHORT).show();
        } else {
            countriesListAdapter.filterList(filteredlist);
        }
    }
    private class GetData extends AsyncTask<String, String, String> {
        /**
         * Starts as "e" and becomes empty only when parsing completes without an exception.
         * onPostExecute ignores this result and checks the loaded list instead.
         */
        String err = "e";
        /**
         * Filled only on the background thread and handed over in onPostExecute, so
         * countryNumbers_array is touched only on the UI thread.
         */
        ArrayList<CountryNumbers> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                try {
                    // Uses a 30-second timeout with a desktop browser user agent and a referrer
                    // header. On an IOException doc stays null, so the next call throws and the
                    // outer catch absorbs it, leaving loaded empty.
                    doc = Jsoup.connect("https://sms24.me/en").timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                } catch (IOException e) {
                    e.printStackTrace();

                }

                // The attribute value must match this whole class string exactly. Each match
                // becomes one country, with its full text as the name and the absolute href of its
                // first link as the url.
                Elements start_element = doc.getElementsByAttributeValue("class", "col-sm-12 col-md-6 col-lg-4");
                for (Element sub : start_element) {
                    CountryNumbers country = new CountryNumbers();
                    country.setCountry_name(sub.text());
                    country.setFlag(sub.select("a").attr("abs:href"));
                    loaded.add(country);
                }
                err = "";

            } catch (Exception e) {

            }
            return err;
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPostExecute(String s) {

            // onPostExecute already runs on the UI thread, so runOnUiThread runs this dismissal at
            // once.
            CountriesActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            countryNumbers_array.addAll(loaded);
            // fall back to a few default countries when nothing could be loaded
            if (countryNumbers_array.size()<=0)
            {
                // Each fallback url ends in a two-letter code, which CountriesAdapter takes as the
                // ISO code for the flag.
                CountryNumbers country = new CountryNumbers();
                country.setCountry_name("United Kingdom");
                country.setFlag("https://sms24.me/en/countries/gb");
                countryNumbers_array.add(country);

                CountryNumbers country1 = new CountryNumbers();
                country1.setCountry_name("Australia");
                country1.setFlag("https://sms24.me/en/countries/au");
                countryNumbers_array.add(country1);

                CountryNumbers country2 = new CountryNumbers();
                country2.setCountry_name("Austria");
                country2.setFlag("https://sms24.me/en/countries/at");
                countryNumbers_array.add(country2);

                CountryNumbers country3 = new CountryNumbers();
                country3.setCountry_name("United States");
                country3.setFlag("https://sms24.me/en/countries/us");
                countryNumbers_array.add(country3);

            }
             // The adapter is created only here, after the list is final. Before this point
             // countriesListAdapter is null.
             countriesListAdapter = new CountriesAdapter(countryNumbers_array, CountriesActivity.this);
            recyclerView.setAdapter(countriesListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(CountriesActivity.this));
        }
    }
}
