/*
 * Binds entries stored as "name@flagUrl" to country rows, loading the flag with Picasso and
 * trimming a fixed phrase from the name. Tapping a row opens ThirdServerNumersActivity with the
 * row's link, name and flag URL. filterList swaps in another list and redraws every row.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThirdServerCountriesAdapter extends RecyclerView.Adapter<ThirdServerCountriesAdapter.MyViewHolder> {

    /**
     * Empty default, so getItemCount returns 0 if no list has been set.
     */
    List<CountryNumbers> list = Collections.emptyList();
    Activity context;

    public ThirdServerCountriesAdapter(List<CountryNumbers> list, Activity context) {
        // Keeps the caller's list by reference, so entries the activity appends show up after a
        // notify.
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.countries_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // entry holds "name@flagUrl"
            String[] getnameflag = list.get(position).getCountry_name().split("@");
            // An entry without '@' throws when index 1 is read; the generic catch logs it and
            // leaves the recycled row showing its previous content.
            Picasso.get().load(getnameflag[1]).into(holder.flag_image);

            // Example: "France Mobile Phone Number" becomes "France " with the trailing space
            // kept.
            holder.country_name.setText(removeWords(getnameflag[0],"Mobile Phone Number"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(context, ThirdServerNumersActivity.class);
                        // Uses the position captured when this row was bound.
                        intent.putExtra("url", list.get(position).getFlag());
                        intent.putExtra("name", getnameflag[0]);
                        intent.putExtra("flag", getnameflag[1]);
                        context.startActivity(intent);
                }
            });

        } catch (NullPointerException ignored) {

        } catch (Exception e) {
            Log.d("exp", e.getMessage());
        }

    }

    public void filterList(ArrayList<CountryNumbers> filterlist) {
        list = filterlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces every occurrence of the phrase, matching case exactly.
     */
    public static String removeWords(String wholeString, String wordToRemove){
        return wholeString.replace(wordToRemove,"");
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView country_name,country_counter;
        ImageView flag_image;

        public MyViewHolder(View v) {
            super(v);
            country_name = v.findViewById(R.id.region_title);
            country_counter = v.findViewById(R.id.region_counter);
            flag_image = v.findViewById(R.id.flag_img);
        }


    }
}
