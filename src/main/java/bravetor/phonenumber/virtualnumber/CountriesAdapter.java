/*
 * Shows each country as a flag and a name, and opens NumersActivity for the tapped one. The flag
 * drawable comes from CountryFlags, using the last path segment of the country url as an ISO code.
 * The url, name and flag resource are then passed on as extras. filterList swaps in a new list and
 * redraws every row.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.MyViewHolder> {

    List<CountryNumbers> list = Collections.emptyList();
    Activity context;

    public CountriesAdapter(List<CountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.countries_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is swallowed and the rest of this row's binding is skipped,
        // so a recycled holder keeps what it showed before.
        try
        {
            // the ISO code is the last path segment of the country url
            String[] arr_url = list.get(position).getFlag().split("/");
            // A url ending in /countries/gb yields gb. String.split drops trailing empty strings,
            // so a trailing slash gives the same result.
            CountryFlags country = CountryFlags.getCountryByISO(arr_url[arr_url.length - 1]);
            holder.flag_image.setImageResource(country.getFlag());


            holder.country_name.setText(list.get(position).Country_name);

            // The listener reads list at click time using the bind-time position. After
            // filterList, the data-set change rebinds every row, so positions match the new list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent ic = new Intent(context, NumersActivity.class);
                    ic.putExtra("url", list.get(position).getFlag());
                    ic.putExtra("name", list.get(position).Country_name);
                    ic.putExtra("flag", country.getFlag());
                    context.startActivity(ic);
                }
            });

        } catch (Exception e) {

        }


    }

    public void filterList(ArrayList<CountryNumbers> filteredlist) {
        // replace the shown list with the filtered one
        list = filteredlist;
        notifyDataSetChanged();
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
