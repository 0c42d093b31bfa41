/*
 * Shows a country's flag and name, then a list of numbers scraped from the page whose address
 * arrives in the "url" extra. onCreate shows a progress dialog and the "flag" and "name" extras,
 * copies them into static fields that NumbersAdapter reads for every row, and then starts GetData.
 * GetData parses the page off the UI thread into countryNumbers_array. onPostExecute dismisses the
 * dialog, falls back to three fixed entries when nothing was parsed, and installs the
 * NumbersAdapter, whose rows open VerificationActivity.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.satyajit.thespotsdialog.SpotsDialog;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class NumersActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<CountryNumbers> countryNumbers_array;
    Document doc=null;
    Dialog dialog;
    TextView textname;
    ImageView img_flag,back;
    /**
     * These fields are static so NumbersAdapter can read them without holding this activity; each
     * onCreate overwrites them, so they reflect the most recently created instance.
     */
    public static String get_name;
    public static int get_flag;
    String pass_url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);
        dialog = new SpotsDialog.Builder().setContext(NumersActivity.this).build();
        dialog.show();
        img_flag=findViewById(R.id.img);
        textname=findViewById(R.id.text1);

        // The flag is a drawable resource id; a missing extra gives 0.
        get_flag = getIntent().getIntExtra("flag",0);
        get_name =     getIntent().getStringExtra("name");

        img_flag.setImageResource(getIntent().getIntExtra("flag",0));
        textname.setText(getIntent().getStringExtra("name"));

        // Used as the full page address with no prefix added.
        pass_url=getIntent().getStringExtra("url");
        recyclerView=findViewById(R.id.rv);
        // Must exist before execute() below, since doInBackground fills it from the background
        // thread.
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
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to this activity's window when
        // the user leaves before loading ends.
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
                    // Waits at most 30000 ms. If an IOException occurs, doc remains null, the loop
                    // below throws, and the outer catch returns "e" with nothing added.
                    doc =  Jsoup.connect(pass_url).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Matches only elements whose class attribute equals this exact string, so a
                // different order or an extra class does not match. Each match's whole text
                // becomes the label, and the absolute href of the first link inside it that has
                // one becomes the stored link.
                for(Element cat:doc.getElementsByAttributeValue("class","col-sm-12 col-md-6 col-lg-4")){
                    CountryNumbers countryNumbers=new CountryNumbers();
                    countryNumbers.setCountry_name(cat.text());
                    countryNumbers.setFlag(cat.select("a").attr("abs:href"));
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
                // These labels follow a "name number" form, so NumbersAdapter, which shows only
                // the last word, still displays just the number.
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
            // The adapter also reads get_flag, which must already be set by onCreate above.
            NumbersAdapter adapter=new NumbersAdapter(countryNumbers_array,NumersActivity.this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(NumersActivity.this));
        }
    }

}
