/*
 * Shows the messages received by one number, scraped from the number's page, and lets the user
 * save the number as a favourite. onCreate builds the page address from the "pageno" extra and
 * starts GetData, which parses the message table into two parallel lists that onPostExecute hands
 * to ThirdServerVerificationAdapter. The next, previous and refresh buttons each start a fresh
 * copy of this activity with a new page number and finish this one, so every page is its own
 * activity. Favourites are kept as one JSON list in shared preferences.
 */
package bravetor.phonenumber.virtualnumber;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

public class ThirdServerVerificationActivity extends AppCompatActivity {
    TextView markfav,nodata;
    ArrayList<CountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    ImageView back;


    /**
     * Time text for each message; it is appended at the same moments as countryNumbers_array, so
     * index i in both lists refers to the same message.
     */
    ArrayList<String>timeagoarray;
    Dialog dialog;
    ImageView img_flag,nameno;
    TextView refres,nextpage,previouspage;
    Document doc = null;
    String url_pass = "";
    /**
     * Taken from the "pageno" extra, which gives 0 when the extra is absent.
     */
    int incre_page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification1);
        incre_page=getIntent().getIntExtra("pageno",0);
        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();
        nameno = findViewById(R.id.text1);
        previouspage=findViewById(R.id.previouspage);
        nodata = findViewById(R.id.nodata);
        timeagoarray = new ArrayList<>();
        markfav=findViewById(R.id.addfav);
        markfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves url_pass, which carries the page suffix on pages other than 1; the
                // duplicate check compares this address, so one number saved from page 1 and from
                // page 2 gives two entries. "3" is stored as the server tag.
                savefavlist(url_pass, "3", getIntent().getStringExtra("no"), ThirdServerNumersActivity.get_flag);
            }
        });
        // Page 1 uses the address as given; any other value, 0 included, goes before the suffix:
        // ".../num.html" on page 2 becomes ".../num/2.html", and with no extra ".../num/0.html".
        if (incre_page==1){
            url_pass = getIntent().getStringExtra("url");
        }else {
            url_pass = getIntent().getStringExtra("url").split(".html")[0]+"/"+incre_page+".html";
        }
        img_flag = findViewById(R.id.img);
        // The "no" extra is an image URL, loaded into an ImageView.
        Picasso.get().load(getIntent().getStringExtra("no")).into(nameno);
        // The page buttons below never pass "flagurl", so later pages show the static flag last
        // set by ThirdServerNumersActivity.
        if (getIntent().hasExtra("flagurl")) {
            Picasso.get().load(getIntent().getStringExtra("flagurl")).into(img_flag);
        }else {
            Picasso.get().load(ThirdServerNumersActivity.get_flag).into(img_flag);
        }
        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);
        refres = findViewById(R.id.refresh);
        nextpage = findViewById(R.id.nextpage);
        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: past the last page no table is found and the sample
                // messages are shown instead.
                incre_page=incre_page+1;
                Intent intent=new Intent(ThirdServerVerificationActivity.this,ThirdServerVerificationActivity.class);
                intent.putExtra("url",getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                intent.putExtra("pageno",incre_page);
                startActivity(intent);
                ThirdServerVerificationActivity.this.finish();
            }
        });
        previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped, so going back from page 1 reloads page 1.
                incre_page=incre_page-1;
                if (incre_page<1){
                    incre_page=1;
                }
                Intent intent=new Intent(ThirdServerVerificationActivity.this,ThirdServerVerificationActivity.class);
                intent.putExtra("url",getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                intent.putExtra("pageno",incre_page);
                startActivity(intent);
                ThirdServerVerificationActivity.this.finish();
            }
        });
        refres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ThirdServerVerificationActivity.this,ThirdServerVerificationActivity.class);
                intent.putExtra("url",getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                // Refresh always returns to page 1, not to the current page.
                intent.putExtra("pageno",1);
                startActivity(intent);
                ThirdServerVerificationActivity.this.finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                try {
                    // An IOException is only printed; doc then stays null and the select below
                    // throws, which the outer catch turns into "e".
                    doc = Jsoup.connect(url_pass)
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Takes the first tbody under tables inside elements whose class is exactly
                // "layui-row"; get(0) throws when there is none, leaving both lists empty.
                Elements rows = doc.getElementsByAttributeValue(
                        "class", "layui-row").select("table.layui-table").select("tbody").select("tbody").get(0).select("tr");

                // first row is the table header
                for (int i = 1; i < rows.size(); i++) {
                    Element row = rows.get(i);
                    Elements cells = row.select("td");
                    // Rows with fewer than three cells are skipped; cells 0, 1 and 2 go to
                    // country_name, flag and timeagoarray in that order.
                    if (cells.size() >= 3) {
                        CountryNumbers countryNumbers = new CountryNumbers();
                        countryNumbers.setCountry_name(cells.get(0).text());
                        countryNumbers.setFlag(cells.get(1).text());
                        countryNumbers_array.add(countryNumbers);
                        timeagoarray.add(cells.get(2).text());
                    }
                }


            } catch (Exception e) {

                // Rows parsed before the exception stay in both lists.
                return "e";
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }

        @Override
        protected void onPostExecute(String result) {
            ThirdServerVerificationActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (dialog != null ) {
                        dialog.dismiss();
                    }
                }
            });
            // Each sample also adds its time entry, keeping both lists the same length for the
            // adapter.
            if (countryNumbers_array.size() <= 0) {

                // nothing was scraped: show sample messages instead
                CountryNumbers countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name( "From: Commbank From Commbank");
                countryNumbers.setFlag("Your replacement debit card has been despatched. If you did NOT request a new card, please call us on urgently. REF: COM232");
                timeagoarray.add("4 minutes ago");
                countryNumbers_array.add(countryNumbers);
                 countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: *******8003");
                countryNumbers.setFlag("AusPost: Your parcel from Kmart is coming today.Want us to leave it if nobody's home? Reply 'Y'.Tracking and T&Cs: mypo.st/WvjdA2haE8M");
                timeagoarray.add("4 minutes ago");
                countryNumbers_array.add(countryNumbers);
                 countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: MyGov URGENT");
                countryNumbers.setFlag("Your MyGov Profile is Temporarily RESTRICTED. Validation is required: visit t.ly/myGOVverify to verify and process your refund.");
                timeagoarray.add("5 minutes ago");
                countryNumbers_array.add(countryNumbers);
            }
            // The fallback leaves at least three entries, so the list is shown on every path.
            nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            ThirdServerVerificationAdapter countriesListAdapter = new ThirdServerVerificationAdapter(countryNumbers_array,
                    ThirdServerVerificationActivity.this,timeagoarray);

            recyclerView.setLayoutManager(new LinearLayoutManager(ThirdServerVerificationActivity.this));
            recyclerView.setAdapter(countriesListAdapter);
        }
    }
    /**
     * Loads the stored list, starting a new one when nothing is saved, rejects an entry whose url
     * is already present, then appends and rewrites the whole list as JSON under "favlist".
     */
    private void savefavlist(String url, String which_server, String name, String flagimg) {
        ArrayList<SaveFavListModel> saveFavListModels;
        if(getsavefavlist()==null){
            saveFavListModels=new ArrayList<>();
        }else {
            saveFavListModels=getsavefavlist();
        }

        for(int i=0;i<saveFavListModels.size();i++){
            // Only url is compared; name, server tag and flag play no part in the duplicate check.
            if(saveFavListModels.get(i).getUrl().equals(url)){
                Toast.makeText(getApplicationContext(),"Number Already Added",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        SaveFavListModel saveFavListModel=new SaveFavListModel();
        saveFavListModel.setUrl(url);
        saveFavListModel.setWhichserver(which_server);
        saveFavListModel.setName(name);
        saveFavListModel.setFlagimg(flagimg);
        saveFavListModels.add(saveFavListModel);
        Gson gson = new Gson();
        String json = gson.toJson(saveFavListModels);
        SharedPreferences.Editor editor = getSharedPreferences("favlistitem",MODE_PRIVATE).edit();
        editor.putString("favlist", json);
        // apply returns at once with the new value already in the in-memory preferences and writes
        // to disk in the background.
        editor.apply();
        Toast.makeText(getApplicationContext(),"Added To Favourite",Toast.LENGTH_SHORT).show();
    }
    private ArrayList<SaveFavListModel> getsavefavlist(){
        Gson gson = new Gson();
        String json = getSharedPreferences("favlistitem",MODE_PRIVATE).getString("favlist", "");
        // Gson returns null for the empty default string, which is why savefavlist checks for
        // null.
        return gson.fromJson(json, new TypeToken<List<SaveFavListModel>>(){}.getType());
    }
}
