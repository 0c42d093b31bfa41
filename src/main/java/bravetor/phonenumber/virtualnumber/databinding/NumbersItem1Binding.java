/*
 * Binds the numbers_item1 layout, a CardView root holding three ImageViews stored as countryFlag,
 * regionCounter and regionTitle. Either inflate overload inflates the layout and passes the root
 * to bind; bind can also take an existing root directly. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package bravetor.phonenumber.virtualnumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetor.phonenumber.virtualnumber.R;

public final class NumbersItem1Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final ImageView regionCounter;

    @NonNull
    public final ImageView regionTitle;

    /**
     * Private so that every instance comes from bind with all three views already confirmed
     * non-null.
     */
    private NumbersItem1Binding(@NonNull CardView rootView, @NonNull ImageView countryFlag,
                                @NonNull ImageView regionCounter, @NonNull ImageView regionTitle) {
        this.rootView = rootView;
        this.countryFlag = countryFlag;
        this.regionCounter = regionCounter;
        this.regionTitle = regionTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static NumbersItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater for layout params only; attachToRoot false keeps the
     * returned view as the card root. A true attachToParent calls parent.addView, so parent must
     * be non-null.
     */
    @NonNull
    public static NumbersItem1Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.numbers_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three lookups, region_title included, are assigned to ImageView variables. A view of
     * another type at one of these ids fails at that assignment with ClassCastException, not with
     * the missing-view message. Lookups run in the order country_flag, region_counter,
     * region_title.
     */
    @NonNull
    public static NumbersItem1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if country_flag is absent, the first check breaks out at once and the message
        // names country_flag; the other two ids are not searched.
        missingId:
        {
            id = R.id.country_flag;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.region_counter;
            ImageView regionCounter = ViewBindings.findChildViewById(rootView, id);
            if (regionCounter == null) {
                break missingId;
            }

            id = R.id.region_title;
            ImageView regionTitle = ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            return new NumbersItem1Binding((CardView) rootView, countryFlag, regionCounter,
                    regionTitle);
        }
        // The failing id is turned into its resource name so the message shows a readable id
        // rather than an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
