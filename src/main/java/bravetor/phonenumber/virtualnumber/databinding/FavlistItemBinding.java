/*
 * Binds the favlist_item layout, whose root is a CardView, and exposes flagImg and imgdata
 * (ImageViews) and regionCounter and regionTitle (TextViews) as final fields. Instances come only
 * through bind, called directly or from either inflate overload. bind confirms all four children
 * are present before it calls the private constructor; if any is missing, a NullPointerException
 * names the first absent id.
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

public final class FavlistItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView flagImg;

    @NonNull
    public final ImageView imgdata;

    @NonNull
    public final TextView regionCounter;

    @NonNull
    public final TextView regionTitle;

    /**
     * Private so that no instance can hold a null view; bind supplies every argument after
     * checking it.
     */
    private FavlistItemBinding(@NonNull CardView rootView, @NonNull ImageView flagImg,
                               @NonNull ImageView imgdata, @NonNull TextView regionCounter,
                               @NonNull TextView regionTitle) {
        this.rootView = rootView;
        this.flagImg = flagImg;
        this.imgdata = imgdata;
        this.regionCounter = regionCounter;
        this.regionTitle = regionTitle;
    }

    /**
     * Declared to return CardView instead of View, so callers can use CardView methods without a
     * cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, giving an unattached root without parent layout
     * params.
     */
    @NonNull
    public static FavlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false the inflater hands back the card root, not parent, which is what
     * bind needs. The root is added to parent only when attachToParent is true, and in that case
     * parent must be non-null.
     */
    @NonNull
    public static FavlistItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of lookups is flag_img, imgdata, region_counter, region_title. The root is then cast
     * to CardView, so a layout with a different root type fails with ClassCastException rather
     * than the missing-view message.
     */
    @NonNull
    public static FavlistItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if imgdata is absent, flag_img succeeds, the second check breaks out with id
        // set to R.id.imgdata, and region_counter and region_title are never looked up.
        missingId:
        {
            id = R.id.flag_img;
            ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
            if (flagImg == null) {
                break missingId;
            }

            id = R.id.imgdata;
            ImageView imgdata = ViewBindings.findChildViewById(rootView, id);
            if (imgdata == null) {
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

            return new FavlistItemBinding((CardView) rootView, flagImg, imgdata, regionCounter,
                    regionTitle);
        }
        // getResourceName converts the failing int id into its full resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
