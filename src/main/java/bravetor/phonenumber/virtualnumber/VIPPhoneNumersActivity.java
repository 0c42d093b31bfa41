/*
 * Shows a list of countries taken from a web page. onCreate shows a spinner dialog, wires the back
 * button and starts GetData. GetData's background step fetches the page and turns every table row
 * except the very first into a CountryNumbers entry, holding the row's text and its data-href
 * attribute. onPostExecute then runs on the main thread: it dismisses the spinner, puts in four
 * built-in entries if nothing was collected, and hands the list to CountriesListAdapter. The
 * activity and the task share the list and the skip flag as fields.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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

public class VIPPhoneNumersActivity extends AppCompatActivity {

    Document doc = null;
    RecyclerView recyclerView;
    ArrayList<CountryNumbers> countryNumbers_array;
    ImageView back;
    /**
     * Stays 0 until the first row is seen and is 1 from then on, across all tables, so exactly one
     * row of the whole page is dropped.
     */
    int miss_first =0;

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenumber);

        // The spinner is shown before the fetch starts and is dismissed by onPostExecute or
        // onDestroy, whichever runs first.
        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();


        recyclerView =findViewById(R.id.rv);
        // The list must exist before GetData starts, because the worker thread appends to it
        // directly.
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);


        new GetData().execute();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to the window of an activity
        // closed before the fetch finished.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private class GetData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {



        }

        @Override
        protected String doInBackground(String... args) {
            try {

                try {
                    // On an IOException the error is only printed and doc stays null, so the
                    // select below throws a NullPointerException that the outer catch turns into
                    // "e".
                    doc = Jsoup.connect("https://www.receivesms.co/").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Elements tables = doc.select("table");

                for (Element table : tables) {
                    Elements rows = table.select("tr");

                    for (Element row : rows) {

                        // the very first row read is skipped
                        if(miss_first != 0) {


                            CountryNumbers countryNumbers = new CountryNumbers();
                            countryNumbers.setCountry_name(row.text());
                            // The data-href value is a relative path; the fallback entries below
                            // store paths of the same shape in this field.
                            countryNumbers.setFlag(row.attr("data-href"));

                            countryNumbers_array.add(countryNumbers);

                            Log.d("data", countryNumbers.getCountry_name() + " " + countryNumbers.getFlag());

                        }

                        miss_first = 1;


                    }

                }
            } catch (Exception e) {
                // onPostExecute never reads this result, so any entries added before the failure
                // are still shown.
                return "e";

            }


            return "";
        }

        @Override
        protected void onPostExecute(String r) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
            });

            // Only when nothing was collected (failed fetch, no tables, or a page whose only row
            // was the skipped one) are the four fixed entries used.
            if(countryNumbers_array.size() <=0){
            CountryNumbers countryNumbers = new CountryNumbers();
            countryNumbers.setCountry_name("USA 3 Numbers");
            countryNumbers.setFlag("/us-phone-numbers/us/");

            countryNumbers_array.add(countryNumbers);


                CountryNumbers countryNumbers1 = new CountryNumbers();
                countryNumbers1.setCountry_name("Belgium 2 Numbers");
                countryNumbers1.setFlag("/belgium-phone-numbers/be/");

                countryNumbers_array.add(countryNumbers1);

                CountryNumbers countryNumbers2 = new CountryNumbers();
                countryNumbers2.setCountry_name("Denmark 6 Numbers");
                countryNumbers2.setFlag("/denmark-phone-numbers/dk/");

                countryNumbers_array.add(countryNumbers2);

                CountryNumbers countryNumbers3 = new CountryNumbers();
                countryNumbers3.setCountry_name("United Kingdom 6 Numbers");
                countryNumbers3.setFlag("/uk-phone-numbers/gb/");

                countryNumbers_array.add(countryNumbers3);

            }

            // The adapter receives the same list object the task filled.
            recyclerView.setAdapter(new CountriesListAdapter(countryNumbers_array,VIPPhoneNumersActivity.this));

            recyclerView.setLayoutManager(new LinearLayoutManager(VIPPhoneNumersActivity.this));

        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
