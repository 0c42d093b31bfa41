/*
 * Scrapes a paged web listing of numbers for one country with Jsoup and shows the accumulated
 * results through SecondServerNumbersAdapter. onCreate reads the launch extras, copies the flag
 * and name into static fields that the adapter reads, and starts the first fetch. The scroll
 * listener asks for later pages by adding "page" plus a counter to the base URL. GetData parses
 * each page in the background and merges it on the main thread. The loading flag keeps the
 * listener from starting a second request while one is still running.
 */
package bravetor.phonenumber.virtualnumber;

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

public class SecondServerNumersActivity extends AppCompatActivity {

    ImageView back,img_flag;
    TextView nodata,textname;

    LinearLayoutManager mLayoutManager;

    ArrayList<CountryNumbers> countryNumbers_array;

    SecondServerNumbersAdapter countriesListAdapter;
    RecyclerView recyclerView;
    Document doc = null;
    /**
     * The URL of the page being fetched, which each scroll-triggered load changes.
     */
    String pass_url = "";
    /**
     * The base URL as received, so each page address is built from it rather than from the
     * previous page's address.
     */
    String copypass_url = "";

    public static String get_flag, get_name;
    /**
     * Page counter; page 1 is the base URL with no suffix.
     */
    int p = 1;


    /**
     * lastitemsize holds the index of the last row before the newest page was added, with 0
     * meaning nothing has been loaded yet.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, lastitemsize;
    /**
     * True when a scroll near the end may start a new request; it is false while a request is
     * pending.
     */
    private boolean loading = true;
    Parcelable recyclerViewState;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);

        // The progress dialog stays up until the first fetch finishes; onPostExecute, the error
        // paths and onDestroy dismiss it.
        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .build();
        dialog.show();

        nodata = findViewById(R.id.nodata);
        img_flag = findViewById(R.id.img);
        textname = findViewById(R.id.text1);

        // Set before the first fetch so that rows bound later by SecondServerNumbersAdapter find
        // the flag.
        get_flag = getIntent().getStringExtra("flag");
        get_name = getIntent().getStringExtra("name");
        Picasso.get().load(getIntent().getStringExtra("flag")).into(img_flag);
        textname.setText(getIntent().getStringExtra("name"));
        pass_url = getIntent().getStringExtra("url");

        copypass_url = pass_url;

        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();

        back = findViewById(R.id.back);

        new GetData().execute();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count; mLayoutManager is first assigned in onPostExecute,
                // and before that the list has no rows to scroll.
                if (dy > 0) {
                    // Example: with 20 rows, 6 visible and the first visible at 14, 14 + 6 >= 20
                    // starts the next page.
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the end of the list is reached
                    if (loading && (visibleItemCount + pastVisiblesItems)>=totalItemCount) {

                        loading = false;
                        p++;

                        // When p becomes 2, the URL is the base URL followed by "page2".
                        pass_url = copypass_url + "page" + p;
                        Log.d("pdata", pass_url);
                        new GetData().execute();
                    }

                    recyclerViewState = mLayoutManager.onSaveInstanceState();
                }
            }
        });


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
        // Dismissing here stops the dialog's window from outliving the destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fetches one page in the background, then appends its entries to countryNumbers_array and
     * rebuilds the list on the UI thread.
     */
    private class GetData extends AsyncTask<String, String, String> {
        /**
         * Filled off the main thread and added to countryNumbers_array only in onPostExecute, so
         * the adapter's list changes only on the main thread.
         */
        ArrayList<CountryNumbers> loaded = new ArrayList<>();

        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                try {
                    // Waits up to 30 seconds and sends a fixed user agent and referrer with the
                    // request.
                    doc = Jsoup.connect(pass_url).timeout(30 * 1000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();

                } catch (IOException e) {
                    // A failed fetch leaves doc null, so the previous page is not read again. The
                    // next line then throws NullPointerException, which is handled below.
                    doc = null;
                    e.printStackTrace();
                }

                // Matches the whole class attribute string, so cards whose class list differs in
                // order or content are not found and the page adds nothing.
                Elements cards = doc.getElementsByAttributeValue("class", "col-sm-6 col-md-4 col-lg-3 col-xs-12");

                for (Element element : cards) {
                    CountryNumbers countryNumbers = new CountryNumbers();

                    // The text of the number span becomes the name, and "abs:href" turns the link
                    // into an absolute URL resolved against the page address.
                    countryNumbers.setCountry_name(element.select("div.info-box-content").select("span.info-box-number").text());
                    countryNumbers.setFlag(element.select("a").attr("abs:href"));

                    loaded.add(countryNumbers);
                }

            } catch (NullPointerException e) {

                // A toast appears only for later pages. A failed first page reaches onPostExecute
                // with nothing loaded, which then shows the fallback entries; onPostExecute also
                // runs after these returns, because the result string is never checked.
                if (p > 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No more data found", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                return "e";
            } catch (RuntimeException e) {
                if (p > 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No more data found", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                return "e";
            } catch (Exception e) {
                if (p > 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No more data found", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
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
        protected void onPostExecute(String strFromDoInBg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            countryNumbers_array.addAll(loaded);
            // Paging may start again now that this page is in the list.
            loading = true;

            // Fallback numbers when nothing could be loaded
            if (countryNumbers_array.size() <= 0) {
                // Runs only while the combined list is empty, that is when the first page failed
                // or had no cards; later empty pages add nothing here.
                CountryNumbers childListModel = new CountryNumbers();
                childListModel.setCountry_name("Australia +61480089161");
                childListModel.setFlag("https://sms24.me/en/numbers/61480089161");

                countryNumbers_array.add(childListModel);

                CountryNumbers childListModel1 = new CountryNumbers();
                childListModel1.setCountry_name("Australia +61409425134");
                childListModel1.setFlag("https://sms24.me/en/numbers/61409425134");

                countryNumbers_array.add(childListModel1);

                CountryNumbers childListModel2 = new CountryNumbers();
                childListModel2.setCountry_name("Australia +61476857122");
                childListModel2.setFlag("https://sms24.me/en/numbers/61476857122");

                countryNumbers_array.add(childListModel2);
            }

            // A new adapter and layout manager are made for every page, which would start the list
            // from the top again, so the code below restores the position.
            countriesListAdapter = new SecondServerNumbersAdapter(countryNumbers_array, SecondServerNumersActivity.this);
            mLayoutManager = new LinearLayoutManager(SecondServerNumersActivity.this);

            if (countryNumbers_array.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }

            // Example: a first page of 20 rows sets 19; a second page of 20 scrolls so that row 19
            // is at the top and sets 39. scrollToPositionWithOffset runs before setLayoutManager,
            // and the layout manager applies the stored position at its next layout pass.
            if (lastitemsize == 0) {
                lastitemsize = countryNumbers_array.size() - 1;
            } else {
                mLayoutManager.scrollToPositionWithOffset(lastitemsize, 0);
                lastitemsize = countryNumbers_array.size() - 1;
            }

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(countriesListAdapter);

        }

        protected void onProgressUpdate(String... values) {
        }
    }
}
