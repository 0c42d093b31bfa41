/*
 * Shows the saved favourite numbers. They are read as JSON from private SharedPreferences and
 * turned by Gson into SaveFavListModel objects. A null result switches to the no-data message. The
 * same result, null or not, goes to FavouriteListAdapter, which treats null as zero rows.
 */
package bravetor.phonenumber.virtualnumber;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FavouriteNumbersActivity extends AppCompatActivity {
    TextView nodata;
    ImageView back;
    RecyclerView recyclerView;
    ArrayList<SaveFavListModel> saveFavListModels = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favouritelist);
        back = findViewById(R.id.back);
        nodata=findViewById(R.id.nodata);
        recyclerView=findViewById(R.id.rv);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveFavListModels = getsavefavlist();
        // Only null shows the no-data view. A stored empty array "[]" parses to an empty list,
        // which keeps the list visible with no rows.
        if (saveFavListModels == null) {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }
        FavouriteListAdapter favouriteListAdapter=new FavouriteListAdapter(saveFavListModels,FavouriteNumbersActivity.this);
        recyclerView.setAdapter(favouriteListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FavouriteNumbersActivity.this));
    }
    private ArrayList<SaveFavListModel> getsavefavlist() {
        SharedPreferences prefs_get = getSharedPreferences("favlistitem", MODE_PRIVATE);
        // A missing key yields "", which Gson turns into null rather than into an empty list.
        String json = prefs_get.getString("favlist", "");
        // The TypeToken carries the element type, so Gson builds SaveFavListModel objects rather
        // than maps. For a List type Gson creates an ArrayList, which fits the ArrayList return
        // type.
        return new Gson().fromJson(json, new TypeToken<List<SaveFavListModel>>() {}.getType());
    }
}
