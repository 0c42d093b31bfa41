/*
 * Binds each scraped message to a verification_item row, taking title and body from the
 * CountryNumbers list and the time text from a second list that shares its indices.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThirdServerVerificationAdapter extends RecyclerView.Adapter<ThirdServerVerificationAdapter.MyViewHolder> {
    List<CountryNumbers> list = Collections.emptyList();
    Activity context;
    ArrayList<String>time_ago_array;


    /**
     * Both lists are kept by reference, and time_ago_array must be at least as long as list,
     * because rows are counted from list alone.
     */
    public ThirdServerVerificationAdapter(List<CountryNumbers> list, Activity context, ArrayList<String> time_ago_array) {
        this.list=list;
        this.context=context;
        this.time_ago_array=time_ago_array;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.verification_item, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ThirdServerVerificationAdapter.MyViewHolder holder,
                                 final int position) {



      holder.country_name.setText(list.get(position).getCountry_name());
      holder.country_counter.setText(list.get(position).getFlag());
      // Exact match only: "0 minutes ago" is shown as "Just Now", and any other text appears as
      // scraped.
      if (time_ago_array.get(position).equals("0 minutes ago")){
          holder.time_ago.setText("Just Now");
      }else {
          holder.time_ago.setText(time_ago_array.get(position));
      }

        }



    @Override
    public int getItemCount() {
        // Each position counted here is also used to index time_ago_array in onBindViewHolder.
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView country_name, country_counter,time_ago;

        public MyViewHolder(View itemView) {
            super(itemView);

            country_name = itemView.findViewById(R.id.region_title);
            country_counter = itemView.findViewById(R.id.region_counter);
            time_ago = itemView.findViewById(R.id.time_ago);

        }
    }


}
