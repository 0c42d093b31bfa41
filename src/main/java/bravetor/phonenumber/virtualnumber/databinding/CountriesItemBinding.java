/*
 * Binds the countries_item layout, whose RelativeLayout root holds two ImageViews (flagImg, next)
 * and three TextViews (regionCode, regionCode1, regionTitle), and exposes each child as a final
 * field. Both inflate overloads inflate the layout and pass the root to bind. bind checks that
 * every child exists and otherwise throws with the resource name of the first missing id.
 */
package bravetor.phonenumber.virtualnumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetor.phonenumber.virtualnumber.R;

public final class CountriesItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView flagImg;

    @NonNull
    public final ImageView next;

    @NonNull
    public final TextView regionCode;

    @NonNull
    public final TextView regionCode1;

    @NonNull
    public final TextView regionTitle;

    /**
     * Private; bind is the only caller and passes only views it has already found.
     */
    private CountriesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flagImg,
                                 @NonNull ImageView next, @NonNull TextView regionCode, @NonNull TextView regionCode1,
                                 @NonNull TextView regionTitle) {
        this.rootView = rootView;
        this.flagImg = flagImg;
        this.next = next;
        this.regionCode = regionCode;
        this.regionCode1 = regionCode1;
        this.regionTitle = regionTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
     * attached.
     */
    @NonNull
    public static CountriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToRoot false makes the inflater return the item's own root, while parent still
     * supplies fitting layout params. If attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static CountriesItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.countries_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks flag_img, next, region_code, region_code1 and region_title in that order; the first
     * null exits the labeled block, so later ids are not searched. The root is cast to
     * RelativeLayout only after all five children are found.
     */
    @NonNull
    public static CountriesItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.flag_img;
            ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
            if (flagImg == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.region_code;
            TextView regionCode = ViewBindings.findChildViewById(rootView, id);
            if (regionCode == null) {
                break missingId;
            }

            // region_code1 is its own id, separate from region_code, so each one must resolve to a
            // TextView or bind throws.
            id = R.id.region_code1;
            TextView regionCode1 = ViewBindings.findChildViewById(rootView, id);
            if (regionCode1 == null) {
                break missingId;
            }

            id = R.id.region_title;
            TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            return new CountriesItemBinding((RelativeLayout) rootView, flagImg, next, regionCode,
                    regionCode1, regionTitle);
        }
        // Example: a layout lacking only region_title passes four checks and breaks with id equal
        // to R.id.region_title, so the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
