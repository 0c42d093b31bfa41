/*
 * Shows a scrolling list of countries, each row with a name and a flag image taken from one
 * combined string, and opens SecondServerNumersActivity for the tapped country. The adapter keeps
 * the list and the Activity used to start screens, and filterList swaps in a new list and redraws
 * every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SecondServerCountriesAdapter extends RecyclerView.Adapter<SecondServerCountriesAdapter.MyViewHolder>  {

    /**
     * Replaced by the constructor's list; getItemCount reads its size, so the list passed in must
     * not be null.
     */
    List<CountryNumbers> list = Collections.emptyList();
    Activity context;

    public SecondServerCountriesAdapter(List<CountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.countries_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            // Entries are stored as "name@flagUrl"
            final String[] getnameflag = list.get(position).getCountry_name().split("@");
            Picasso.get().load(getnameflag[1]).into(holder.flag_image);

            holder.country_name.setText(getnameflag[0]);

            // The listener keeps the position and split parts from bind time and passes the item's
            // getFlag value as "url", which SecondServerNumersActivity uses as the base address
            // for its pages.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, SecondServerNumersActivity.class);
                    intent.putExtra("url", list.get(position).getFlag());
                    intent.putExtra("name", getnameflag[0]);
                    intent.putExtra("flag", getnameflag[1]);
                    context.startActivity(intent);
                }
            });
        } catch (NullPointerException e) {

        } catch (Exception e) {
            Log.d("exp", e.getMessage());
        }
    }

    /**
     * Stores the given list itself rather than a copy, and notifyDataSetChanged rebinds every row,
     * because the change is not described item by item.
     */
    public void filterList(ArrayList<CountryNumbers> filterllist){
        list = filterllist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView country_name,country_counter;
        ImageView flag_image;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            country_name = itemView.findViewById(R.id.region_title);

            country_counter = itemView.findViewById(R.id.region_counter);

            flag_image = itemView.findViewById(R.id.flag_img);
        }


    }



}
