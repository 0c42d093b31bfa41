/*
 * Binds the phone_list_item layout, a CardView root with two TextViews, regionCounter and
 * regionTitle. The inflate overloads inflate the layout and call bind. bind resolves both children
 * and returns the instance, or throws naming the first one it could not find.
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

public final class PhoneListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView regionCounter;

    @NonNull
    public final TextView regionTitle;

    /**
     * Private; bind is the only caller and passes two checked TextViews.
     */
    private PhoneListItemBinding(@NonNull CardView rootView, @NonNull TextView regionCounter,
                                 @NonNull TextView regionTitle) {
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
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static PhoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the card root. The card is added to parent
     * only when attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static PhoneListItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.phone_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves region_counter, then region_title, and stops at the first null. The root is cast to
     * CardView, so any other root type raises ClassCastException.
     */
    @NonNull
    public static PhoneListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if only region_title is absent, the first check passes, the second breaks with
        // id set to R.id.region_title, and that name appears in the message.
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

            return new PhoneListItemBinding((CardView) rootView, regionCounter, regionTitle);
        }
        // getResourceName turns the failing int id into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
