/*
 * Shows the messages received by one number, read from the page at the "url" extra, with the "no"
 * extra as the title. GetData fetches url_pass in the background. Each element whose class
 * attribute is exactly "row border-bottom table-hover bg-messages" becomes a CountryNumbers, with
 * the sender in the name field and the body in the flag field. If none are found, onPostExecute
 * puts in three fixed messages and then hands the list to VerificationListAdapter. The favourite
 * button adds url_pass, tagged "4", to a favourites list kept as JSON in SharedPreferences and
 * shared with VerificationActivity.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.satyajit.thespotsdialog.SpotsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VIPVerificationActivity extends AppCompatActivity {
    Document doc = null;
    RecyclerView recyclerView;
    ArrayList<CountryNumbers> countryNumbers_array;
    ImageView back;
    int miss_first =0;
    /**
     * Set from the "url" extra in onCreate before the task starts; the click handlers read it at
     * click time, so they see that value.
     */
    String url_pass="";
    Dialog dialog;

    TextView markfav,refres,textno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verificationenumber);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();

        markfav = findViewById(R.id.addfav);
        markfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored name is the "no" extra and the flag image is an empty string.
                savefavlist(url_pass,"4",
                        getIntent().getStringExtra("no"),"");

            }
        });

        textno = findViewById(R.id.text1);
        textno.setText(getIntent().getStringExtra("no"));


        url_pass =  getIntent().getStringExtra("url");
        recyclerView =findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);
        refres = findViewById(R.id.ctext);

        // Refresh starts a new instance and finishes this one, carrying the "url" and "no" extras
        // over.
        refres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                Intent intent = new Intent(VIPVerificationActivity.this,VIPVerificationActivity.class);
                intent.putExtra("url",url_pass);
                intent.putExtra("no",getIntent().getStringExtra("no"));

                startActivity(intent);

            }
        });


        new GetData().execute();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reads the stored list, stops if an entry already has this url, appends the new entry and
     * writes the whole list back; for example, two stored entries plus a new url give a
     * three-element JSON array that replaces the old string.
     */
    private void savefavlist(String pos_url,String whichserver,String name,String flag){


        ArrayList<SaveFavListModel> _data;
        // getsavefavlist parses the stored JSON on each of its two calls; null means nothing has
        // been stored yet.
        if(getsavefavlist() ==null)
        {


             _data = new ArrayList<>();
        }
        else {
            _data = getsavefavlist();
        }

        for(int i=0;i<_data.size();i++){

            // Only url is compared, and exactly, so an entry with the same url but a different
            // server tag or name still counts as a duplicate.
            if (_data.get(i).getUrl().equals(pos_url)) {

                Toast.makeText(getApplicationContext(),
                        "Number Already Added"
                        , Toast.LENGTH_SHORT).show();

                // Returning here skips the write, leaving the stored list unchanged.
                return;

            }

        }
        SaveFavListModel saveFavListModel = new SaveFavListModel();


        saveFavListModel.setUrl(pos_url);
        saveFavListModel.setWhichserver(whichserver);
        saveFavListModel.setName(name);
        saveFavListModel.setFlagimg(flag);





        _data.add(saveFavListModel);

        Gson gson = new Gson();
        String jsonText = gson.toJson(_data);

        // This uses the same file and key as VerificationActivity, so both screens add to one
        // favourites list.
        SharedPreferences  app_preferences =getSharedPreferences("favlistitem", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_preferences.edit();

        editor.putString("favlist", jsonText);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new list.
        editor.apply();

        Toast.makeText(getApplicationContext(),
                "Added To Favourite"
                , Toast.LENGTH_SHORT).show();

    }

    /**
     * With nothing stored the default "" is parsed, and Gson returns null for empty input;
     * savefavlist relies on that null. Gson builds an ArrayList for a List type, so the return
     * type holds.
     */
    private ArrayList<SaveFavListModel> getsavefavlist(){


        SharedPreferences app_preferences =
                getSharedPreferences("favlistitem", Context.MODE_PRIVATE);


        String jsonText = app_preferences.getString("favlist","");

        Gson gson = new Gson();


        return  gson.fromJson(jsonText,  new TypeToken<List<SaveFavListModel>>(){}.getType());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
                    // On an IOException doc stays null, and the lookup below throws into the outer
                    // catch, which returns "e" with an empty list.
                    doc = Jsoup.connect(url_pass).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The match is against the whole class attribute text, so the classes must appear
                // in exactly this order and spacing; matching on one class alone would not work
                // here.
                Elements rows = doc.getElementsByAttributeValue("class","row border-bottom table-hover bg-messages");

                for (Element row : rows) {

                    CountryNumbers message = new CountryNumbers();
                    // text() on an empty selection gives "", so a row without this column gets an
                    // empty sender.
                    message.setCountry_name(row.getElementsByAttributeValue("class","col-xs-0 col-md-2 mobile_hide").text());

                    // Several matching elements have their texts joined with spaces into one body
                    // string.
                    message.setFlag(row.getElementsByAttributeValue("class","col-xs-12 col-md-8").text());

                    countryNumbers_array.add(message);

                }
            } catch (Exception e) {
                // onPostExecute ignores the result string; rows added before the failure are kept.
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


            // The three fixed messages are used only when no row was collected.
            if(countryNumbers_array.size() <=0){
                CountryNumbers countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: Commbank From Commbank");
                countryNumbers.setFlag("Your replacement debit card has been despatched. If you did NOT request a new card, please call us on urgently. REF: COM232");

                countryNumbers_array.add(countryNumbers);

                CountryNumbers countryNumbers1 = new CountryNumbers();
                countryNumbers1.setCountry_name("From: *******8003");
                countryNumbers1.setFlag("AusPost: Your parcel from Kmart is coming today.Want us to leave it if nobody's home? Reply 'Y'.Tracking and T&Cs: mypo.st/WvjdA2haE8M");

                countryNumbers_array.add(countryNumbers1);

                CountryNumbers countryNumbers2 = new CountryNumbers();
                countryNumbers2.setCountry_name("From: MyGov URGENT");
                countryNumbers2.setFlag("Your MyGov Profile is Temporarily RESTRICTED. Validation is required: visit t.ly/myGOVverify to verify and process your refund.");

                countryNumbers_array.add(countryNumbers2);

            }

            // The adapter is built over the same list object the task filled.
            recyclerView.setAdapter(new VerificationListAdapter(countryNumbers_array,VIPVerificationActivity.this));

            recyclerView.setLayoutManager(new LinearLayoutManager(VIPVerificationActivity.this));

        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
