/*
 * Binds country rows whose scraped name ends in a two-word counter. Each row shows the flag and
 * the country name from CountryFlags rather than the scraped text, plus the counter. A tap opens
 * GetPhoneNumersActivity with the country url. The ISO code for the flag is the url's last path
 * segment.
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

public class CountriesListAdapter extends RecyclerView.Adapter<CountriesListAdapter.MyViewHolder> {

    List<CountryNumbers> list = Collections.emptyList();
    Activity context;
    public CountriesListAdapter(List<CountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(v);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
               // Names need at least two space-separated words, or the counter lookup below goes
               // out of bounds. For example, "Austria 7 numbers" shows "7 numbers" as the counter.
               String [] arr=list.get(position).getCountry_name().split(" ");
               String[] arr_url=list.get(position).getFlag().split("/");


              // There is no try block here, so an exception from the lookup or from getFlag
              // propagates out of the bind.
              CountryFlags country = CountryFlags.getCountryByISO(arr_url[arr_url.length-1]);
                holder.flag_image.setImageResource(country.getFlag());

                holder.country_name.setText(country.getName());
                        // the last two words of the scraped text hold the counter
                        holder.country_counter.setText(arr[arr.length - 2] + " " + arr[arr.length - 1]);


             // Only the url is passed on; the name and flag are not.
             holder.itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {

                   Intent  ic=new Intent(context, GetPhoneNumersActivity.class);
                    ic.putExtra("url", list.get(position).getFlag());
                    context.startActivity(ic);

                 }
             });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_counter, country_name;
        ImageView flag_image;

        public MyViewHolder(View parent) {
            super(parent);
            country_name = parent.findViewById(R.id.region_title);
            country_counter = parent.findViewById(R.id.region_counter);
            flag_image = parent.findViewById(R.id.flag_img);

        }
    }
}
