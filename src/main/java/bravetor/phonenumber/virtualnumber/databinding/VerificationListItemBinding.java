/*
 * Binds the verification_list_item layout, a CardView root with two TextViews, regionCounter and
 * regionTitle. Either inflate overload inflates the layout and passes the root to bind. bind
 * returns an instance only when both children are found, and otherwise throws naming the missing
 * id.
 */
package bravetor.phonenumber.virtualnumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetor.phonenumber.virtualnumber.R;

public final class VerificationListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView regionCounter;

    @NonNull
    public final TextView regionTitle;

    /**
     * Private so that instances come only from bind, with both views already checked.
     */
    private VerificationListItemBinding(@NonNull CardView rootView,
                                        @NonNull TextView regionCounter, @NonNull TextView regionTitle) {
        this.rootView = rootView;
        this.regionCounter = regionCounter;
        this.regionTitle = regionTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the resulting card is not attached anywhere.
     */
    @NonNull
    public static VerificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes the inflater return the card root. If attachToParent is true, the
     * card is added to parent afterwards, so parent must be non-null.
     */
    @NonNull
    public static VerificationListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verification_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks region_counter before region_title and breaks at the first null. The root is then
     * cast to CardView, so a different root type fails with ClassCastException.
     */
    @NonNull
    public static VerificationListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if both ids are missing, the region_counter check runs first, so the message
        // names region_counter alone.
        missingId:
        {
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

            return new VerificationListItemBinding((CardView) rootView, regionCounter, regionTitle);
        }
        // getResourceName gives the failing id's full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
