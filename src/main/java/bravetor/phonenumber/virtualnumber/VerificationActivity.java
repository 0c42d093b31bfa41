/*
 * Shows one page of messages for a number, with how long ago each arrived, and moves between pages
 * by starting a new instance of itself and finishing the current one. onCreate builds url_pass
 * from the "url" and "pageno" extras, sets the flag image, wires the navigation, favourite and
 * back buttons, and starts GetData. In the background, GetData first turns each "mt-3" element
 * into a relative time string in timeagoarray, then turns each message card into a CountryNumbers
 * in countryNumbers_array. onPostExecute hands both lists to VerificationAdapter. If no card was
 * found, it first adds three fixed messages, each with a fixed time. Favourites go into the same
 * stored list VIPVerificationActivity uses, tagged "1".
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VerificationActivity extends AppCompatActivity {

    Document doc = null;
    RecyclerView recyclerView;
    ArrayList<CountryNumbers> countryNumbers_array;
    ArrayList<String> timeagoarray;
    ImageView back,img_flag;

    String url_pass="";

    Dialog dialog;

    /**
     * The current page number; onCreate overwrites this initial 1 with the "pageno" extra.
     */
    int incre_page =1;

    TextView markfav,refres,previouspage,nextpage,nameno,textname;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        // A launch without "pageno" reads as 0.
        incre_page =  getIntent().getIntExtra("pageno",0);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();

        nameno = findViewById(R.id.text1);
        previouspage = findViewById(R.id.previouspage);

        nameno.setText(getIntent().getStringExtra("no"));

        markfav = findViewById(R.id.addfav);
        markfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is the int NumersActivity.get_flag stored as a decimal string. url_pass
                // carries the page suffix, so different pages of one number are separate
                // favourites.
                savefavlist(url_pass,"1",
                        getIntent().getStringExtra("no"),String.valueOf(NumersActivity.get_flag));

            }
        });

        timeagoarray = new ArrayList<>();

        // Page 1 uses the bare url and any other page adds a suffix: pageno 3 gives url + "/3",
        // and a missing extra (0) gives url + "/0".
        if(incre_page ==1) {

            url_pass = getIntent().getStringExtra("url");
        }
        else
        {
             url_pass = getIntent().getStringExtra("url") +"/"+incre_page;

        }

       img_flag = findViewById(R.id.img);
       // The page buttons and refresh never pass "flagurl", so a relaunched instance shows the
       // NumersActivity.get_flag image.
       if(getIntent().hasExtra("flagurl"))
       {
           Picasso.get().load(getIntent().getStringExtra("flagurl")).into(img_flag);

        }
        else
        {
        img_flag.setImageResource(NumersActivity.get_flag);

       }

        recyclerView =findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);
        refres = findViewById(R.id.refresh);
        nextpage = findViewById(R.id.nextpage);

        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new instance rebuilds its url from the base "url" extra, not from url_pass,
                // so suffixes never pile up: on page 2, next sends pageno 3 and the url becomes
                // url + "/3".
                incre_page++;

                Intent intent = new Intent(VerificationActivity.this,VerificationActivity.class);
                intent.putExtra("url",getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                intent.putExtra("pageno",incre_page);
                startActivity(intent);
                // Finishing removes this page, so back from the new page does not return to it.
                finish();


            }
        });

        previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                incre_page--;

                // Clamping keeps the page at 1 or more: from page 1 the value drops to 0 and is
                // set back to 1, which reloads the first page.
                if(incre_page <1)
                {
                    incre_page =1;
                }

                Intent intent = new Intent(VerificationActivity.this,VerificationActivity.class);
                intent.putExtra("url",getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                intent.putExtra("pageno",incre_page);

                startActivity(intent);
                finish();



            }
        });

        refres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(VerificationActivity.this,VerificationActivity.class);
                intent.putExtra("url",getIntent().getStringExtra("url"));
                intent.putExtra("no",getIntent().getStringExtra("no"));
                // Refresh always goes to page 1, not the current page.
                intent.putExtra("pageno",1);

                startActivity(intent);
                finish();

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
     * writes the whole list back as JSON.
     */
    private void savefavlist(String pos_url,String whichserver,String name,String flag){


        ArrayList<SaveFavListModel> _data;
        if(getsavefavlist() ==null)
        {


            _data = new ArrayList<>();
        }
        else {
            _data = getsavefavlist();
        }

        for(int i=0;i<_data.size();i++){

            // Only url is compared, and exactly; the server tag, name and flag play no part.
            if (_data.get(i).getUrl().equals(pos_url)) {

                Toast.makeText(getApplicationContext(),
                        "Number Already Added"
                        , Toast.LENGTH_SHORT).show();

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

        SharedPreferences app_preferences =getSharedPreferences("favlistitem", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_preferences.edit();

        editor.putString("favlist", jsonText);

        // apply makes the new list visible at once and saves it to disk in the background.
        editor.apply();

        Toast.makeText(getApplicationContext(),
                "Added To Favourite"
                , Toast.LENGTH_SHORT).show();

    }

    private ArrayList<SaveFavListModel> getsavefavlist(){


        SharedPreferences app_preferences =
                getSharedPreferences("favlistitem", Context.MODE_PRIVATE);


        String jsonText = app_preferences.getString("favlist","");

        Gson gson = new Gson();


        // With nothing stored the default "" is parsed, and Gson returns null for empty input,
        // which savefavlist treats as an empty list.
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
                    // On an IOException doc stays null, the next lookup throws, and the outer
                    // catch returns "e" with both lists still empty.
                    doc = Jsoup.connect(url_pass).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Times are read in full before the cards; the two lists are paired only by their
                // order on the page.
                Elements times = doc.getElementsByAttributeValue("class","mt-3");

                for (Element time : times) {

                    // The element's HTML is split on single spaces and the fifth token is taken;
                    // its text between the first and second "=" is kept. With fewer than five
                    // tokens, an index exception goes to the outer catch.
                    String get_s = time.toString().split(" ")[4].split("=")[1];

                    char[] new_ch = get_s.toCharArray();

                    // attribute value without its first character and last three
                    String date_s = "";
                    // For a 30-character value, indices 1 to 26 are kept, giving 26 characters;
                    // with 4 or fewer characters the loop never runs and date_s is empty.
                    for(int i=1;i< new_ch.length-3;i++)
                    {

                        date_s+= new_ch[i];

                    }


                    // The pattern needs the literal T and Z and three millisecond digits; with the
                    // zone set to GMT, the parsed instant is read as UTC.
                    SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    dateFormatGmt.setTimeZone(TimeZone.getTimeZone("GMT"));

                    long p_time = 0;
                    Date date = null;

                    CharSequence converted_date = null;

                    try {
                        date = dateFormatGmt.parse(date_s);
                        p_time =  date.getTime();
                        // The time is given relative to now, rounded to minutes, for example
                        // 240000 ms before now becomes "4 minutes ago" in an English locale.
                        converted_date = DateUtils.getRelativeTimeSpanString(
                                    p_time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
                        timeagoarray.add(converted_date + "");
                    } catch (ParseException e) {
                        // An empty time keeps the times in line with the messages.
                        timeagoarray.add("");
                        e.printStackTrace();
                    }



                }

                // Cards are matched on their whole class attribute text, in exactly this class
                // order.
                Elements cards = doc.getElementsByAttributeValue("class","shadow-sm bg-light rounded border-start border-info border-5");

                for (Element card : cards) {

                    CountryNumbers message = new CountryNumbers();
                    // The sender comes from the "mb-1" element. The body joins the texts of all
                    // span.text-break elements with spaces.
                    message.setCountry_name(card.getElementsByAttributeValue("class","mb-1").text());

                    message.setFlag(card.select("span.text-break").text());

                    countryNumbers_array.add(message);

                }
            } catch (Exception e) {
                // The result is not read later; times and messages added before the failure are
                // still shown.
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

            // Each fixed message gets a fixed time added in the same order, so both lists grow
            // together.
            if(countryNumbers_array.size() <=0){
                CountryNumbers countryNumbers = new CountryNumbers();
                countryNumbers.setCountry_name("From: Commbank From Commbank");
                countryNumbers.setFlag("Your replacement debit card has been despatched. If you did NOT request a new card, please call us on urgently. REF: COM232");
                timeagoarray.add("4 minutes ago");

                countryNumbers_array.add(countryNumbers);

                CountryNumbers countryNumbers1 = new CountryNumbers();
                countryNumbers1.setCountry_name("From: *******8003");
                countryNumbers1.setFlag("AusPost: Your parcel from Kmart is coming today.Want us to leave it if nobody's home? Reply 'Y'.Tracking and T&Cs: mypo.st/WvjdA2haE8M");
                timeagoarray.add("4 minutes ago");

                countryNumbers_array.add(countryNumbers1);

                CountryNumbers countryNumbers2 = new CountryNumbers();
                countryNumbers2.setCountry_name("From: MyGov URGENT");
                countryNumbers2.setFlag("Your MyGov Profile is Temporarily RESTRICTED. Validation is required: visit t.ly/myGOVverify to verify and process your refund.");
                timeagoarray.add("5 minutes ago");

                countryNumbers_array.add(countryNumbers2);

            }

            // The adapter receives both lists, the messages and their times.
            recyclerView.setAdapter(new VerificationAdapter(countryNumbers_array,VerificationActivity.this,timeagoarray));

            recyclerView.setLayoutManager(new LinearLayoutManager(VerificationActivity.this));

        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }
}
