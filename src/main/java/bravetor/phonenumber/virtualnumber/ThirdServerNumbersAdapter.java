/*
 * Shows one row per number. Each entry's name field holds an image URL for the number, and its
 * flag field holds the page link. Both images load with Picasso, and the flag comes from the
 * static ThirdServerNumersActivity.get_flag, shared by all rows. Tapping a row opens
 * ThirdServerVerificationActivity with that link, the number's image URL and page 1.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class ThirdServerNumbersAdapter extends RecyclerView.Adapter<ThirdServerNumbersAdapter.MyViewHolder> {


    /**
     * Empty default, so getItemCount returns 0 if no list has been set.
     */
    List<CountryNumbers> list = Collections.emptyList();
    Activity context;

    public ThirdServerNumbersAdapter(List<CountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.numbers_item1, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // the number is shown as an image loaded from its url
        Picasso.get().load(list.get(position).getCountry_name()).into(holder.country_name);
        // Every row shows the same flag, read at bind time, so get_flag must be set before the
        // list is shown.
        Picasso.get().load(ThirdServerNumersActivity.get_flag).into(holder.flag_image);

         // A fresh listener replaces the old one each time a recycled row is bound.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ThirdServerVerificationActivity.class);
                            intent.putExtra("url", list.get(position).getFlag());
                            intent.putExtra("no", list.get(position).getCountry_name());
                            // The verification screen always starts at page 1.
                            intent.putExtra("pageno", 1);
                            context.startActivity(intent);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Declared as an ImageView because the number itself is drawn from an image URL.
         */
        ImageView country_name;
        ImageView flag_image;

        public MyViewHolder(View v) {
            super(v);
            country_name = v.findViewById(R.id.region_title);
            flag_image = v.findViewById(R.id.country_flag);
        }


    }
}
