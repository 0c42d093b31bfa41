/*
 * Binds CountryNumbers entries to numbers_item rows, showing only the last word of each label next
 * to the flag image id that NumersActivity keeps in a static field. Tapping a row opens
 * VerificationActivity with that entry's stored link and full label.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.MyViewHolder> {

    List<CountryNumbers> list = Collections.emptyList(); Activity context;

    public NumbersAdapter(List<CountryNumbers> list, Activity context) {this.list = list; this.context = context;}

    @Override
    public NumbersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.numbers_item, parent, false);
        return new NumbersAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NumbersAdapter.MyViewHolder holder, final int position) {

        // show only the last word of the entry, the number itself
        String []arr=list.get(position).getCountry_name().split("\\s+");
        // The label is split on runs of whitespace, so a label "Name A B" shows only "B".
        holder.country_name.setText(arr[arr.length-1]);
        // get_flag is static and set in NumersActivity.onCreate, so every row shows the same
        // image; it stays 0 if no NumersActivity has set it.
        holder.flag_image.setImageResource(NumersActivity.get_flag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "url" carries the link kept in the flag field, "no" the full label rather than
                // the shortened text shown, and "pageno" starts at 1.
                Intent in1 = new Intent(context, VerificationActivity.class);
                in1.putExtra("url",list.get(position).getFlag());
                // The listener captures the position at bind time, so it opens whichever entry
                // held that position when the row was bound.
                in1.putExtra("no",list.get(position).getCountry_name());
                in1.putExtra("pageno",1);
                context.startActivity(in1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name;
        ImageView flag_image;

        public MyViewHolder(View view) {
            super(view);
            country_name = view.findViewById(R.id.region_title);
            flag_image   = view.findViewById(R.id.country_flag);
        }
    }
}
