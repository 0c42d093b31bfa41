/*
 * Shows a paged list of phone numbers for one country, scraped from the page whose address arrives
 * in the "url" extra. onCreate shows a progress dialog and starts GetData, which downloads a page
 * on a background thread, parses its number cards and appends them to countryNumbers_array in
 * onPostExecute. The first run chains straight into a second run for page 2, and the list is drawn
 * only after that second result; later pages are requested by the scroll listener. p, pass_url and
 * the loading flag are shared by the listener and GetData, and loading keeps the listener from
 * starting another fetch until the previous page has been added.
 */
package bravetor.phonenumber.virtualnumber;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.satyajit.thespotsdialog.SpotsDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ThirdServerNumersActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<CountryNumbers> countryNumbers_array;
    ImageView back;

    LinearLayoutManager mLayoutManager;
    ThirdServerNumbersAdapter countriesListAdapter;
    Dialog dialog;
    TextView textname,nodata;
    ImageView img_flag;
    /**
     * Static so ThirdServerVerificationActivity can read the last opened country's flag without it
     * being passed in its intent; each onCreate overwrites both.
     */
    public  static String get_flag,get_name;
    Document doc=null;
    /**
     * Index of the last row after the previous display, or 0 before the first display; used to
     * scroll the rebuilt list back to where the new page begins.
     */
    int lastitemsize;
    Parcelable recyclerViewState;
    /**
     * pass_url is the address the next GetData fetches; copypass_url keeps the page-1 address so
     * every page URL is built from the same base.
     */
    String pass_url="",copypass_url="";
    /**
     * p is the page number of the latest request, starting at 1.
     */
    int p=1,pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Cleared when the listener starts a request and set again in onPostExecute once that page is
     * in the list.
     */
    private boolean loading=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);
        dialog= new SpotsDialog.Builder().setContext(this).build();
        dialog.show();
        nodata=findViewById(R.id.nodata);

        img_flag=findViewById(R.id.img);
        textname=findViewById(R.id.text1);
        get_flag=getIntent().getStringExtra("flag");
        get_name=getIntent().getStringExtra("name");
        Picasso.get().load(getIntent().getStringExtra("flag")).into(img_flag);
        textname.setText(getIntent().getStringExtra("name"));
        pass_url=getIntent().getStringExtra("url");
        copypass_url=pass_url;
        recyclerView=findViewById(R.id.rv);
      countryNumbers_array = new ArrayList<>();
       back=findViewById(R.id.back);
        // Fetches page 1; its onPostExecute queues page 2 before anything is shown, and the dialog
        // stays up through both.
        new  GetData().execute();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                //check for scroll down
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires when the last row is on screen: with 10 rows, the first visible at
                        // 6 and 4 visible, 4 + 6 >= 10 requests the next page.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            p++;
                            // s[0] is everything before the first ".html" match (split takes a
                            // regex), so a base ending in "/list.html" gives
                            // ".../list/page/3.html" for p = 3.
                            String s[]= copypass_url.split(".html");
                            pass_url=s[0]+"/page/"+p+".html";
                            Log.d("pdata",pass_url);
                            new GetData().execute();

                            //Do pagination.. i.e. fetch new data
                        }
                    }
                    recyclerViewState = mLayoutManager.onSaveInstanceState();
                }
            }
        });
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
    private class GetData  extends AsyncTask<String, String, String> {
        /**
         * Holds only this run's cards; a run that fails partway still hands over whatever was
         * parsed before the failure.
         */
        ArrayList<CountryNumbers> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected String doInBackground(String... params) {

            try {

                try {
                    doc = Jsoup.connect(pass_url)
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();

                    // Matches only elements whose class attribute equals this whole string, so a
                    // card with a reordered or extra class name is not picked up.
                    Elements cards = doc.getElementsByAttributeValue(
                            "class","layui-col-lg6 layui-col-md6 layui-col-sm6 layui-col-xs12 card");

                    for (Element card : cards) {

                        Elements body = card.getElementsByAttributeValueMatching(
                                "class","layui-card-body layuiadmin-card-list");

                        CountryNumbers countryNumbers = new CountryNumbers();
                        // country_name receives the absolute src of the image in the card's first
                        // link and flag receives that link's absolute href; if the p, link or
                        // image is missing, first() returns null and the run ends in the
                        // NullPointerException clause.
                        countryNumbers.setCountry_name(body.select("p").first().select("a").select("span").select("img").first().absUrl("src"));
                        countryNumbers.setFlag(body.select("p").first().select("a").attr("abs:href"));
                        loaded.add(countryNumbers);

                    }

                } catch (IOException e) {
                    // On a network failure loaded stays empty and "" is returned, so onPostExecute
                    // treats it like an empty page.
                    e.printStackTrace();
                }

            }catch (NullPointerException e){
                // Past page 1 any failure is read as the end of the listing; the toast and
                // dismissal are posted to the UI thread because this is the background thread.
                // onPostExecute still runs, since it ignores the result string.
                if(p>1) {
                    ThirdServerNumersActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No more data found", Toast.LENGTH_SHORT).show();
                            if (dialog != null ) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

                return "e";
            }
            catch (RuntimeException e){
                // Same handling for other runtime errors here, and for checked exceptions in the
                // next clause.
                if(p>1) {
                    ThirdServerNumersActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No more data found", Toast.LENGTH_SHORT).show();
                            if (dialog != null ) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                return "e";
            }
            catch (Exception e){
                if(p>1) {
                    ThirdServerNumersActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No more data found", Toast.LENGTH_SHORT).show();
                            if (dialog != null ) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                return "e";
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }

        @Override
        protected void onPostExecute(String result) {
            countryNumbers_array.addAll(loaded);
            // The first result is only stored: p goes from 1 to 2 and page 2 is fetched at once,
            // so the first display holds both pages.
            if(p==1) {
                p++;
                String s[] = copypass_url.split(".html");
                pass_url = s[0] + "/page/" + p + ".html";
                Log.d("pdata", pass_url);
                new GetData().execute();
            }else {
                ThirdServerNumersActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (dialog != null ) {
                            dialog.dismiss();
                        }
                    }
                });
                // Paging may start again now that this page is in the list.
                loading = true;
                // Checked against the whole list, so the samples appear only when no page so far
                // has yielded a card.
                if(countryNumbers_array.size()<=0) {

                    // nothing was scraped: show sample numbers instead
                    CountryNumbers countryNumbers = new CountryNumbers();
                    countryNumbers.setCountry_name("https://mytempsms.com/static/phone/9234885529.png");
                    countryNumbers.setFlag("https://mytempsms.com/receive-sms-online/usa-phone-number-9234885529.html");
                    countryNumbers_array.add(countryNumbers);
                     countryNumbers = new CountryNumbers();
                    countryNumbers.setCountry_name("https://mytempsms.com/static/phone/2109375959.png");
                    countryNumbers.setFlag("https://mytempsms.com/receive-sms-online/usa-phone-number-2109375959.html");
                    countryNumbers_array.add(countryNumbers);
                    countryNumbers = new CountryNumbers();
                    countryNumbers.setCountry_name("https://mytempsms.com/static/phone/3248553818.png");
                    countryNumbers.setFlag("https://mytempsms.com/receive-sms-online/usa-phone-number-3248553818.html");
                    countryNumbers_array.add(countryNumbers);
                }


                // A new adapter and layout manager are made for every page, which resets the
                // scroll position; the lastitemsize step below restores it.
                countriesListAdapter = new ThirdServerNumbersAdapter(countryNumbers_array, ThirdServerNumersActivity.this);

                mLayoutManager = new LinearLayoutManager(ThirdServerNumersActivity.this);
                if (countryNumbers_array.size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                }

                // First display records the last index, e.g. 19 for 20 rows; on the next page the
                // new manager scrolls so row 19 is at the top, then the new last index is
                // recorded.
                if (lastitemsize == 0) {
                    lastitemsize = (countryNumbers_array.size()) - 1;
                } else {
                    mLayoutManager.scrollToPositionWithOffset(lastitemsize, 0);
                    lastitemsize = (countryNumbers_array.size()) - 1;
                }

                // The scroll requested above is applied when the RecyclerView lays out with this
                // manager.
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(countriesListAdapter);


            }
        }

    }
}
