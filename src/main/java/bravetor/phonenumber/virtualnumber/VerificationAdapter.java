/*
 * Binds message entries to rows of a RecyclerView from two lists passed in by the caller: the
 * CountryNumbers list supplies sender and text, and a separate list of strings supplies the time
 * for the same position.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VerificationAdapter  extends RecyclerView.Adapter<VerificationAdapter.MyViewHolder> {
    Activity context;
    List<CountryNumbers> list = Collections.emptyList();

    ArrayList<String> time_ago_array;
    /**
     * Keeps both lists by reference; time_ago_array must hold at least as many items as list,
     * since the row count comes from list alone.
     */
    public VerificationAdapter(List<CountryNumbers> list, Activity context,ArrayList<String> time_ago_array) {
        this.list = list;
        this.context=context;
        this.time_ago_array=time_ago_array;

    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name,country_counter,time_ago;


        public MyViewHolder(View view) {
            super(view);
            country_name = view.findViewById(R.id.region_title);
            country_counter = view.findViewById(R.id.region_counter);
            time_ago = view.findViewById(R.id.time_ago);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.verification_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

            holder.country_name.setText(list.get(listPosition).getCountry_name());
            holder.country_counter.setText(list.get(listPosition).getFlag());
            // A time of exactly "0 minutes ago" is shown as "Just Now"; any other string is
            // displayed as given.
            if (time_ago_array.get(listPosition).equals("0 minutes ago"))
                holder.time_ago.setText("Just Now");
            else
            holder.time_ago.setText(time_ago_array.get(listPosition));

    }


    @Override
    public int getItemCount() {
        // The row count follows list only, so list decides which indexes of time_ago_array get
        // read.
        return list.size();
    }
}
