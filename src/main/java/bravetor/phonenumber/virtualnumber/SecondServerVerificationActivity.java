/*
 * Shows received messages for one virtual number by downloading a web page in the background,
 * picking message rows out of its HTML and listing them in a RecyclerView. onCreate builds the
 * page URL from the intent extras, shows a progress dialog and starts GetData. GetData fills two
 * parallel lists: sender and text objects in countryNumbers_array, and time strings in
 * timeagoarray, which VerificationAdapter reads by the same index. Paging and refresh restart this
 * activity with a new page number rather than reloading in place. The favourite button stores the
 * current page URL in a JSON list kept in shared preferences.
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
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SecondServerVerificationActivity extends AppCompatActivity {
    TextView nameno,nextpage,previouspage,refres,textname,markfav;

    RecyclerView recyclerView;

    ArrayList<CountryNumbers> countryNumbers_array;

    ImageView back;
    Dialog dialog;
    Document doc = null;
    String url_pass = "";
    ImageView img_flag;
    /**
     * Holds one time string per entry of countryNumbers_array at the same index; both lists must
     * grow together because the adapter reads them side by side.
     */
    ArrayList<String> timeagoarray;
    //for pagination
    int incre_page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        // A start intent without pageno gets 0 here, so it takes the else branch below rather than
        // the bare URL.
        incre_page = getIntent().getIntExtra("pageno", 0);


        dialog = new SpotsDialog.Builder().setContext(SecondServerVerificationActivity.this).build();
        dialog.show();

        markfav=findViewById(R.id.addfav);
        // Saves the current page URL tagged as server "2", naming it from the static get_name of
        // SecondServerNumersActivity plus the number, with that class's static flag image.
        markfav.setOnClickListener(v -> savefavlist(url_pass,"2",SecondServerNumersActivity.get_name+" "+getIntent().getStringExtra("no"),SecondServerNumersActivity.get_flag));

        nameno = findViewById(R.id.text1);
        previouspage = findViewById(R.id.previouspage);
        nameno.setText(getIntent().getStringExtra("no"));

        timeagoarray = new ArrayList<>();
        // Page 1 uses the URL as passed; any other number is appended as a path segment, e.g. page
        // 3 loads url+"/page3".
        if (incre_page == 1)
            url_pass = getIntent().getStringExtra("url");
        else
            url_pass = getIntent().getStringExtra("url")+"/page"+incre_page;

        img_flag=findViewById(R.id.img);
        // Intents built by the paging and refresh buttons carry no flagurl, so later pages take
        // the flag from SecondServerNumersActivity.get_flag.
        if (getIntent().hasExtra("flagurl")){
            Picasso.get().load(getIntent().getStringExtra("flagurl")).into(img_flag);
        }
        else {
            Picasso.get().load(SecondServerNumersActivity.get_flag).into(img_flag);
        }
        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back=findViewById(R.id.back);
        refres=findViewById(R.id.refresh);

        nextpage = findViewById(R.id.nextpage);
        // Moves forward by starting a fresh copy of this screen with the next page number and
        // finishing this one, so the back stack holds one page at a time.
        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incre_page++;
                Intent intent = new Intent(SecondServerVerificationActivity.this, SecondServerVerificationActivity.class);
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("no", getIntent().getStringExtra("no"));
                intent.putExtra("pageno", incre_page);
                startActivity(intent);
                finish();
            }
        });

        previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incre_page--;
                // Clamps at page 1 so that going back from the first page reloads it rather than
                // requesting page 0.
                if (incre_page<1){
                    incre_page=1;
                }

                Intent intent = new Intent(SecondServerVerificationActivity.this, SecondServerVerificationActivity.class);
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("no", getIntent().getStringExtra("no"));
                intent.putExtra("pageno", incre_page);
                startActivity(intent);
                finish();
            }
        });

        refres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SecondServerVerificationActivity.this, SecondServerVerificationActivity.class);
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                // Refresh always returns to page 1 instead of reloading the page being viewed.
                intent.putExtra("pageno", 1);
                startActivity(intent);
                finish();
            }
        });


        // Started after every view and listener is set, since onPostExecute writes into
        // recyclerView.
        new GetData().execute();

        back.setOnClickListener(view -> finish());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the spinner if the activity is closed before the download finishes.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Downloads and parses the page off the main thread, then builds the adapter from the
     * collected lists on the main thread.
     */
    private class GetData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

        }

        protected String doInBackground(String... args) {
            try {
                try {
                    // Fetches with a 30-second timeout and fixed browser-like headers. On
                    // IOException doc stays null, the next statement throws, and the outer catch
                    // returns "e" with both lists left empty.
                    doc = Jsoup.connect(url_pass).timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Each message row is an element whose class attribute is exactly this two-word
                // value; rows are read in page order.
                Elements table = doc.getElementsByAttributeValue("class", "direct-chat-msg left");
                for (Element row : table) {

                    Elements textclass = row.getElementsByAttributeValueMatching("class", "direct-chat-info clearfix");
                    Elements texttocopy = row.getElementsByAttributeValueMatching("class", "direct-chat-text");

                    CountryNumbers countryNumbers = new CountryNumbers();
                    // Rows with no time text are skipped, so an entry goes into both lists or into
                    // neither, keeping their indexes aligned. The span text becomes the sender
                    // line and the message body is stored through setFlag.
                    if (!textclass.select("time").text().isEmpty()) {
                        countryNumbers.setCountry_name(textclass.select("span").text());
                        countryNumbers.setFlag(texttocopy.text());
                        countryNumbers_array.add(countryNumbers);
                        timeagoarray.add(textclass.select("time")
                                .text());
                    }
                }


            } catch (Exception e) {
                return "e";

            }
            return "";

        }

        protected void onProgressUpdate(String... progress) {


        }


        @Override
        protected void onPostExecute(String result) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            VerificationAdapter verificationAdapter;
            // An empty list, whether from no matching rows or a failed download, switches to three
            // built-in placeholder messages.
            if (countryNumbers_array.size() > 0) {
                verificationAdapter = new VerificationAdapter(countryNumbers_array, SecondServerVerificationActivity.this, timeagoarray);
                recyclerView.setAdapter(verificationAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(SecondServerVerificationActivity.this));

            } else {
                // nothing found: show sample messages instead
                CountryNumbers countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: Commbank "+"From Commbank");
                countryNumbers.setFlag("Your replacement debit card has been despatched. If you did NOT request a new card, please call us on urgently. REF: COM232");
                // Each placeholder adds its time string alongside its entry so the parallel lists
                // stay the same length.
                timeagoarray.add("4 minutes ago");

                countryNumbers_array.add(countryNumbers);


                //second
                countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: *******8003");
                countryNumbers.setFlag("AusPost: Your parcel from Kmart is coming today.Want us to leave it if nobody's home? Reply 'Y'.Tracking and T&Cs: mypo.st/WvjdA2haE8M");
                timeagoarray.add("4 minutes ago");

                countryNumbers_array.add(countryNumbers);

                //third
                countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: MyGov "+"URGENT");
                countryNumbers.setFlag("Your MyGov Profile is Temporarily RESTRICTED. Validation is required: visit t.ly/myGOVverify to verify and process your refund.");
                timeagoarray.add("5 minutes ago");

                countryNumbers_array.add(countryNumbers);



                verificationAdapter = new VerificationAdapter(countryNumbers_array, SecondServerVerificationActivity.this, timeagoarray);
                recyclerView.setAdapter(verificationAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(SecondServerVerificationActivity.this));

            }

        }

    }
    ///////add to fav list

    private void savefavlist(String url,String whichserver,String name,String flagimg) {
        ArrayList<SaveFavListModel> saveFavList;


        // Gson returns null for the empty default string used when nothing is saved, so the first
        // favourite starts a new list.
        if (getsavefavlist() == null) {
            saveFavList=new ArrayList<SaveFavListModel>();

        } else {
            saveFavList= getsavefavlist();

        }

        // Duplicates are detected by URL only; adding the same page again shows a toast and leaves
        // storage unchanged.
        for (int i=0;i<saveFavList.size();i++){
            if (saveFavList.get(i).getUrl().equals(url)){
                Toast.makeText(getApplicationContext(),"Number Already Added",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        SaveFavListModel saveFavListModel = new SaveFavListModel();
        saveFavListModel.setUrl(url);
        saveFavListModel.setWhichserver(whichserver);
        saveFavListModel.setName(name);
        saveFavListModel.setFlagimg(flagimg);

        saveFavList.add(saveFavListModel);
        Gson gson = new Gson();
        // The whole list is rewritten as one JSON string under "favlist" each time an item is
        // added.
        String json = gson.toJson(saveFavList);

        SharedPreferences sharedPrefs = getSharedPreferences("favlistitem", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("favlist", json);
        editor.apply();

        Toast.makeText(getApplicationContext(), "Added To Favourite", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reads the JSON written by savefavlist from the "favlistitem" preferences and turns it back
     * into a list, or null if nothing is stored.
     */
    private ArrayList<SaveFavListModel> getsavefavlist() {
        SharedPreferences sharedPrefs = getSharedPreferences("favlistitem", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("favlist", "");
        return gson.fromJson(json, new TypeToken<List<SaveFavListModel>>() {
        }.getType());
    }

}
