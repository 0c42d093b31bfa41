/*
 * Lists the phone numbers for one country, showing each number's text beside the country flag, and
 * opens SecondServerVerificationActivity for the tapped number. The flag comes from the static
 * get_flag field of SecondServerNumersActivity, so the same image appears in every row and depends
 * on that activity having set it first.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class SecondServerNumbersAdapter extends RecyclerView.Adapter<SecondServerNumbersAdapter.MyViewHolder>  {

    List<CountryNumbers> list = Collections.emptyList();
    Activity context;

    public SecondServerNumbersAdapter(List<CountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.numbers_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // In this list the country_name field holds the number text scraped by
        // SecondServerNumersActivity, not a country name.
        holder.country_name.setText(list.get(position).getCountry_name());

        // Reads a static field that SecondServerNumersActivity.onCreate sets from its launching
        // intent, so all rows share one flag.
        Picasso.get().load(SecondServerNumersActivity.get_flag).into(holder.flag_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the number's page link as "url", its text as "no" and a starting page of
                // 1 as "pageno".
                Intent intent = new Intent(context, SecondServerVerificationActivity.class);
                intent.putExtra("url", list.get(position).getFlag());
                intent.putExtra("no", list.get(position).getCountry_name());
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

        TextView country_name;
        ImageView flag_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            country_name = itemView.findViewById(R.id.region_title);
            flag_image = itemView.findViewById(R.id.country_flag);

        }
    }
}
