/*
 * Loads a list of phone numbers scraped from a web page chosen by the caller and shows them in a
 * list whose rows open VIPVerificationActivity. onCreate shows a progress dialog, builds the page
 * address from the "url" extra and starts GetData. GetData fetches and parses the page on a
 * background thread into countryNumbers_array. onPostExecute then dismisses the dialog, puts in
 * three fixed entries if nothing was parsed, and attaches a PhoneNumbersListAdapter. Both threads
 * share the list, but the UI thread reads it only after the background work has ended.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class GetPhoneNumersActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<CountryNumbers> countryNumbers_array;
    Document doc=null;
    Dialog dialog;
    ImageView back;

    int miss_first=0;

    String pass_url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectphonenumber);
        dialog = new SpotsDialog.Builder().setContext(GetPhoneNumersActivity.this).build();
        dialog.show();
        // The extra is appended to a fixed site prefix; if the extra is absent, getStringExtra
        // returns null and the text "null" is appended instead.
        pass_url="https://www.receivesms.co/"+getIntent().getStringExtra("url");
        recyclerView=findViewById(R.id.rv);
        // Must be created before execute() below, because doInBackground adds to this list from
        // the background thread.
        countryNumbers_array=new ArrayList<>();
        back = findViewById(R.id.back);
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
        // Dismissing here keeps the progress dialog from staying attached to the window of a
        // destroyed activity when the user leaves before loading finishes.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private class GetData extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute()
        {

        }

        @Override
        protected void onProgressUpdate(String... text) {

        }

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                try {
                    // Blocks for up to 30000 ms (30 seconds). On an IOException doc stays null, so
                    // the loop below throws a NullPointerException and the outer catch returns "e"
                    // with the list still empty.
                    doc =  Jsoup.connect(pass_url).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // skip the first table row, the rest hold one number each
                for(Element child:doc.getElementsByTag("table").select("tbody").select("tr").next()){

                    CountryNumbers countryNumbers=new CountryNumbers();
                    // Cell index 2 (the third cell) gives the label; cell index 4 (the fifth)
                    // holds the link whose absolute href is stored in the flag field. A row with
                    // fewer than five cells throws, which ends the loop through the outer catch
                    // but keeps the rows already added.
                    countryNumbers.setCountry_name(child.select("td").get(2).text());
                    countryNumbers.setFlag(child.select("td").get(4).select("a").attr("abs:href"));
                    countryNumbers_array.add(countryNumbers);
                }

            }
            catch (Exception e )
            {
                return "e";
            }


            return  "";
        }
        @Override
        protected void onPostExecute(String result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(dialog!=null)
                        dialog.dismiss();
                }
            });
            // fall back to fixed numbers when nothing could be loaded
            if(countryNumbers_array.size()<=0){
                CountryNumbers c=new CountryNumbers();
                c.setCountry_name("Australia +61480089161");
                c.setFlag("https://sms24.me/en/numbers/61480089161");
                countryNumbers_array.add(c);

                c=new CountryNumbers();
                c.setCountry_name("Australia +61409425134");
                c.setFlag("https://sms24.me/en/numbers/61409425134");
                countryNumbers_array.add(c);

                c=new CountryNumbers();
                c.setCountry_name("Australia +61476857122");
                c.setFlag("https://sms24.me/en/numbers/61476857122");
                countryNumbers_array.add(c);
            }
            // onPostExecute runs on the UI thread only after doInBackground returns, so the
            // adapter sees every entry the background loop added.
            PhoneNumbersListAdapter adapter=new PhoneNumbersListAdapter(countryNumbers_array,GetPhoneNumersActivity.this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(GetPhoneNumersActivity.this));
        }
    }

}
