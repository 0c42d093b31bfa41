/*
 * Binds the numbers_item layout, a CardView root with countryFlag and regionCounter as ImageViews
 * and regionTitle as a TextView. Both inflate overloads end in bind, which finds each child by id
 * and builds the instance only when all three exist. Otherwise it throws, naming the first missing
 * id.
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

public final class NumbersItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final ImageView regionCounter;

    @NonNull
    public final TextView regionTitle;

    /**
     * Private; bind passes views it has already checked, so the fields are never null.
     */
    private NumbersItemBinding(@NonNull CardView rootView, @NonNull ImageView countryFlag,
                               @NonNull ImageView regionCounter, @NonNull TextView regionTitle) {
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
     * Inflates with no parent, leaving the card unattached and without parent-derived layout
     * params.
     */
    @NonNull
    public static NumbersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeping attachToRoot false makes the inflater return the card root for bind. When
     * attachToParent is true, the card is added to parent afterwards, and parent must then be
     * non-null.
     */
    @NonNull
    public static NumbersItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.numbers_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks country_flag, region_counter and region_title in that order. Here region_title must
     * be a TextView, while region_counter is an ImageView; a view of the wrong type at either id
     * raises ClassCastException.
     */
    @NonNull
    public static NumbersItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: with region_counter and region_title both missing, the break at region_counter
        // decides the message, so only that id is reported.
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
            TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            return new NumbersItemBinding((CardView) rootView, countryFlag, regionCounter,
                    regionTitle);
        }
        // Reached only by a break; the message gives the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
