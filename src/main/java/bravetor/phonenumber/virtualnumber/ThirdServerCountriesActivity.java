/*
 * Shows a searchable, scrolling list of countries scraped from a paged HTML listing, with a
 * progress dialog that stays up until the first page arrives. onCreate starts a GetData task for
 * the first page. Each task parses country cards off the UI thread, then its onPostExecute appends
 * them to countryNumbers_array, builds a new adapter and layout manager over that list, and sets
 * loading back to true. The scroll listener reads that flag and the layout manager to request the
 * next page by raising p and rebuilding pageurl from copypageurl, and it starts no further fetch
 * until that task finishes. filter narrows the adapter to entries whose stored text contains the
 * search text, ignoring case.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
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

public class ThirdServerCountriesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ThirdServerCountriesAdapter countriesListAdapter;
    /**
     * Holds every page's entries in load order; each new adapter is built over this same list, and
     * filter builds new lists from it without changing it.
     */
    ArrayList<CountryNumbers> countryNumbers_array;
    /**
     * Shared by every GetData task and overwritten by each fetch.
     */
    Document doc = null;
    /**
     * Current page number; the first fetch sends no page query, and the second sends "?page=2".
     */
    int p = 1;
    /**
     * True while another page may be requested; the scroll listener clears it before starting a
     * fetch, and onPostExecute sets it again.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager mLayoutManager;
    Parcelable recyclerViewState;
    ImageView back;
    /**
     * Index of the last entry after the previous load, or 0 before any load; used to scroll back
     * to where the list ended.
     */
    int lastitemsize = 0;
    String pageurl = "https://mytempsms.com/receive-sms-online/country.html";
    /**
     * Base URL that page queries are appended to, because pageurl itself is overwritten for each
     * page.
     */
    String copypageurl = "https://mytempsms.com/receive-sms-online/country.html";
    EditText editText;
    Dialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until the first page has loaded, so a resume before then skips the
        // refresh.
        if (countriesListAdapter != null){
            countriesListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog from outliving the activity if it is still showing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondservercountries);



        dialog = new SpotsDialog.Builder()
                .setContext(ThirdServerCountriesActivity.this)
                .build();
        dialog.show();

        editText = findViewById(R.id.searchcountry);
        // Every edit reruns filter over the full accumulated list.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);

        // The first fetch uses pageurl unchanged, with no page query.
        new GetData().execute();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a load.
                if (dy > 0){
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // load the next page once the end of the list is reached
                    if (loading)
                    {
                        // Example: with 5 rows visible, the first visible row at 15 and 20 rows in
                        // total, 5 + 15 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            // Clearing the flag blocks further triggers from the same scroll until
                            // this page's onPostExecute runs.
                            loading = false;
                            p += 1;
                            // Example: p goes from 1 to 2, so pageurl becomes copypageurl followed
                            // by "?page=2".
                            pageurl = copypageurl+"?page="+p;
                            new GetData().execute();
                        }
                    }

                    recyclerViewState = mLayoutManager.onSaveInstanceState();
                }
            }
        });
    }

    /**
     * Matches against the whole stored "name@flagUrl" text, so the search can also hit the URL
     * part. Empty text matches every entry and restores the full list. When nothing matches, a
     * toast is shown and the adapter keeps the list it had.
     */
    private void filter(String text) {
        ArrayList<CountryNumbers> filteredlist = new ArrayList<>();

        for (CountryNumbers item : countryNumbers_array) {
            if (item.getCountry_name().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        if (filteredlist.isEmpty()) {
            Toast.makeText(ThirdServerCountriesActivity.this, "No Country Found..", Toast.LENGTH_SHORT).show();
        } else {
            countriesListAdapter.filterList(filteredlist);
        }
    }

    /**
     * Fetches pageurl, then appends one entry per country card to countryNumbers_array and rebuilds
     * the list on the UI thread.
     */
    private class GetData extends AsyncTask<String, String, String> {
        /**
         * Collects this task's entries on the background thread; they are merged into the shared
         * list only in onPostExecute, on the UI thread.
         */
        ArrayList<CountryNumbers> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // If the fetch fails, doc is set to null, so the lookup below throws and the outer
                // catch ends the task with "e".
                try {
                    // Waits at most 30 seconds for the page.
                    doc = Jsoup.connect(pageurl).timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                } catch (IOException e) {
                    doc = null;
                    e.printStackTrace();
                }

                // Compares the whole class attribute exactly, so a card whose classes appear in a
                // different order, or with an extra class, is not matched.
                Elements elements1 = doc.getElementsByAttributeValue("class", "layui-col-lg6 layui-col-md6 layui-col-sm6 layui-col-xs12 card");

                for (Element element : elements1) {
                    Elements elements = element.getElementsByAttributeValueMatching("class", "layui-card");
                    // If a card has no img, first() returns null and the outer catch ends parsing;
                    // cards parsed before it stay in loaded and are still appended.
                    CountryNumbers md = new CountryNumbers();
                    // country name and flag image url are stored together, separated by '@'
                    md.setCountry_name(elements.select("a").select("div.country-title").text() + "@" + elements.select("a").select("div.country-box").select("div.country-image-box").select("img").first().absUrl("src"));
                    // The flag field carries the card's link made absolute, which the adapter
                    // later passes on as the "url" extra.
                    md.setFlag(elements.select("a").attr("abs:href"));
                    loaded.add(md);
                }

            } catch (Exception e) {
                // onPostExecute ignores this result string, so a failed fetch shows up only as no
                // new entries.
                return "e";
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute already runs on the UI thread, so this dismissal happens right away.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (dialog != null){
                        dialog.dismiss();
                    }
                }
            });
            countryNumbers_array.addAll(loaded);

            // fallback list when nothing could be loaded
            if (countryNumbers_array.size()<=0){
                // The fallback entries are added only when the accumulated list is still empty, so
                // a failed later page keeps the entries already loaded.
                CountryNumbers md = new CountryNumbers();
                md .setCountry_name("United Kingdom"+"@"+"https://temporary-phone-number.com/style/flags/round/gb.png");
                md .setFlag("https://temporary-phone-number.com/UK-Phone-Number/");
                countryNumbers_array.add(md);

                CountryNumbers md1 = new CountryNumbers();
                md1 .setCountry_name("Netherlands"+"@"+"https://temporary-phone-number.com/style/flags/round/nl.png");
                md1 .setFlag("https://temporary-phone-number.com/Netherlands-Phone-Number");
                countryNumbers_array.add(md1);

                CountryNumbers md2 = new CountryNumbers();
                md2 .setCountry_name("United States"+"@"+"https://temporary-phone-number.com/style/flags/round/us.png");
                md2 .setFlag("https://temporary-phone-number.com/US-Phone-Number");
                countryNumbers_array.add(md2);

                CountryNumbers md3 = new CountryNumbers();
                md3 .setCountry_name("Russia"+"@"+"https://temporary-phone-number.com/style/flags/round/ru.png");
                md3 .setFlag("https://temporary-phone-number.com/Russia-Phone-Number");
                countryNumbers_array.add(md3);
            }

            // A new adapter and layout manager on every load reset the scroll position and replace
            // any filtered list with the full one, hence the scroll-back below.
            countriesListAdapter = new ThirdServerCountriesAdapter(countryNumbers_array, ThirdServerCountriesActivity.this);
            mLayoutManager = new LinearLayoutManager(ThirdServerCountriesActivity.this);
                // Example: a first page of 20 entries sets lastitemsize to 19. A second load
                // bringing the total to 40 scrolls to 19, then stores 39. A first page of one
                // entry leaves it at 0, so the next load does not scroll.
                if (lastitemsize==0){
                    lastitemsize = countryNumbers_array.size() - 1;
                }else {
                    mLayoutManager.scrollToPositionWithOffset(lastitemsize, 0);
                    lastitemsize = countryNumbers_array.size()-1;
                }
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(countriesListAdapter);
            // Lets the scroll listener request the next page again.
            loading = true;
        }

    }

}
