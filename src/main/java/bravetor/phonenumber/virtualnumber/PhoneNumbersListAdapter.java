/*
 * Binds CountryNumbers entries to phone_list_item rows showing each full label. Tapping a row
 * opens VIPVerificationActivity with the entry's stored link as "url" and its label as "no".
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

public class PhoneNumbersListAdapter extends RecyclerView.Adapter<PhoneNumbersListAdapter.MyViewHolder> {

    List<CountryNumbers> list = Collections.emptyList(); Activity context;

    public PhoneNumbersListAdapter(List<CountryNumbers> list, Activity context) {this.list = list; this.context = context;}

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The whole label is shown here, not only its last word.
        holder.country_name.setText(list.get(position).getCountry_name());

        // The listener captures the position at bind time, so a tap opens the entry that held that
        // position when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in1 = new Intent(context, VIPVerificationActivity.class);
                in1.putExtra("url",list.get(position).getFlag());
                in1.putExtra("no",list.get(position).getCountry_name());
                context.startActivity(in1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor; the empty default applies only until the
        // constructor replaces it.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name,country_counter;
        ImageView flag_image;

        public MyViewHolder(View view) {
            // The child views are looked up once per holder, so binding a recycled row does not
            // search the layout again.
            super(view);
            country_name = view.findViewById(R.id.region_title);
            country_counter =view.findViewById(R.id.region_counter);
            flag_image   = view.findViewById(R.id.flag_img);
        }
    }
}
