/*
 * Binds the list_item layout, a CardView root holding flagImg (ImageView) and regionCounter and
 * regionTitle (TextViews). The inflate overloads inflate the layout and pass the root to bind,
 * which resolves each child by id. bind either returns a fully populated instance or throws,
 * naming the first id it could not find.
 */
package bravetor.phonenumber.virtualnumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetor.phonenumber.virtualnumber.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView flagImg;

    @NonNull
    public final TextView regionCounter;

    @NonNull
    public final TextView regionTitle;

    /**
     * Private; reached only from bind after all three lookups have succeeded.
     */
    private ListItemBinding(@NonNull CardView rootView, @NonNull ImageView flagImg,
                            @NonNull TextView regionCounter, @NonNull TextView regionTitle) {
        this.rootView = rootView;
        this.flagImg = flagImg;
        this.regionCounter = regionCounter;
        this.regionTitle = regionTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so the return value is the card itself. Adding the card to parent
     * happens only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves flag_img, region_counter and region_title in that order, and stops at the first
     * null. The root must be a CardView because of the final cast.
     */
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: a layout with flag_img and region_title but no region_counter breaks at the
        // second check, so the exception names region_counter.
        missingId:
        {
            id = R.id.flag_img;
            ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
            if (flagImg == null) {
                break missingId;
            }

            id = R.id.region_counter;
            TextView regionCounter = ViewBindings.findChildViewById(rootView, id);
            if (regionCounter == null) {
                break missingId;
            }

            id = R.id.region_title;
            TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            return new ListItemBinding((CardView) rootView, flagImg, regionCounter, regionTitle);
        }
        // Runs only after a break; the message carries the full resource name of the id that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
