/*
 * Renders saved favourites and reopens the matching verification screen on tap. Each row shows the
 * saved name as text or, when the name is a valid url, as an image loaded by Picasso. A tap picks
 * the target activity from the item's whichserver value and passes on the saved url and name. For
 * servers 1 to 3 it also passes the flag image url and page 1. The list may be null, and
 * getItemCount then reports zero rows.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.MyViewHolder> {

    List<SaveFavListModel> list = Collections.emptyList();
    Activity context;

    public FavouriteListAdapter(List<SaveFavListModel> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favlist_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // names that are urls are shown as images
        if (URLUtil.isValidUrl(list.get(position).getName())) {
            // Picasso loads asynchronously, so the image can appear after binding has returned.
            Picasso.get().load(list.get(position).getName()).into(holder.imgdata);
            holder.country_name.setVisibility(View.GONE);
            holder.imgdata.setVisibility(View.VISIBLE);
        } else {
            holder.country_name.setVisibility(View.VISIBLE);
            holder.imgdata.setVisibility(View.GONE);
            holder.country_name.setText(list.get(position).getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // whichserver must not be null, or equals throws. Values other than "1" to "4"
                // make a tap do nothing.
                // Servers 1, 2 and 3 always open at page 1.
                if (list.get(position).getWhichserver().equals("1")) {
                    Intent ic = new Intent(context, VerificationActivity.class);
                    ic.putExtra("url", list.get(position).getUrl());
                    ic.putExtra("no", list.get(position).getName());
                    ic.putExtra("flagurl", list.get(position).getFlagimg());
                    ic.putExtra("pageno", 1);
                    context.startActivity(ic);
                } else if (list.get(position).getWhichserver().equals("2")) {
                    Intent ic = new Intent(context, SecondServerVerificationActivity.class);
                    ic.putExtra("url", list.get(position).getUrl());
                    ic.putExtra("no", list.get(position).getName());
                    ic.putExtra("flagurl", list.get(position).getFlagimg());
                    ic.putExtra("pageno", 1);
                    context.startActivity(ic);
                } else if (list.get(position).getWhichserver().equals("3")) {
                    Intent ic = new Intent(context, ThirdServerVerificationActivity.class);
                    ic.putExtra("url", list.get(position).getUrl());
                    ic.putExtra("no", list.get(position).getName());
                    ic.putExtra("flagurl", list.get(position).getFlagimg());
                    ic.putExtra("pageno", 1);
                    context.startActivity(ic);
                } else if (list.get(position).getWhichserver().equals("4")) {
                    // The VIP screen receives only the url and number, with no flag url or page
                    // number.
                    Intent ic = new Intent(context, VIPVerificationActivity.class);
                    ic.putExtra("url", list.get(position).getUrl());
                    ic.putExtra("no", list.get(position).getName());
                    context.startActivity(ic);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // FavouriteNumbersActivity passes null when no saved JSON exists. Returning 0 then leaves
        // the RecyclerView empty.
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_counter, country_name;
        ImageView flag_image, imgdata;

        public MyViewHolder(View parent) {
            super(parent);
            country_name = parent.findViewById(R.id.region_title);
            country_counter = parent.findViewById(R.id.region_counter);
            flag_image = parent.findViewById(R.id.flag_img);
            imgdata = parent.findViewById(R.id.imgdata);

        }
    }
}
