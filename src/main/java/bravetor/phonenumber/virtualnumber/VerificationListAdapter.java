/*
 * Binds a list of CountryNumbers to RecyclerView rows. onCreateViewHolder inflates one
 * verification_list_item row and keeps its two text views in MyViewHolder, and onBindViewHolder
 * copies the entry at each position into them. The row count is the size of the list passed in.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Shows the messages of VIPVerificationActivity: the sender (country_name field) and the message
 * text (flag field) of each entry.
 */
public class VerificationListAdapter extends RecyclerView.Adapter<VerificationListAdapter.MyViewHolder> {

    List<CountryNumbers> list = Collections.emptyList();
    Activity context;

    /**
     * The list is kept as passed, not copied, so entries the caller adds later appear once the
     * adapter is notified; a null list would fail in getItemCount.
     */
    public VerificationListAdapter(List<CountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.verification_list_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.country_name.setText(list.get(position).getCountry_name());
        holder.country_counter.setText(list.get(position).getFlag());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name, country_counter;

        public MyViewHolder(View parent) {
            super(parent);
            country_name = parent.findViewById(R.id.region_title);
            country_counter = parent.findViewById(R.id.region_counter);
        }
    }
}
