/*
 * Binds the verification_item layout, a RelativeLayout root holding three TextViews
 * (regionCounter, regionTitle, timeAgo) and a nested RelativeLayout found by the id top. Both
 * inflate overloads inflate the layout and pass the root to bind, which checks all four children.
 * If any child is missing, it throws with the first missing id's name.
 */
package bravetor.phonenumber.virtualnumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetor.phonenumber.virtualnumber.R;

public final class VerificationItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView regionCounter;

    @NonNull
    public final TextView regionTitle;

    @NonNull
    public final TextView timeAgo;

    /**
     * Found by the id top, separately from the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout top;

    /**
     * Private; bind supplies all four children only after each lookup has returned non-null.
     */
    private VerificationItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView regionCounter, @NonNull TextView regionTitle, @NonNull TextView timeAgo,
                                    @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.regionCounter = regionCounter;
        this.regionTitle = regionTitle;
        this.timeAgo = timeAgo;
        this.top = top;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), so the root is neither attached nor given parent
     * layout params.
     */
    @NonNull
    public static VerificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false the inflater returns the item's own root rather than parent.
     * Attaching happens only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static VerificationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up region_counter, region_title, time_ago and top in that order, and leaves the
     * labeled block at the first null. Both the root and top must be RelativeLayouts because of
     * their casts.
     */
    @NonNull
    public static VerificationItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: a layout lacking time_ago passes two checks and breaks at the third, so the
        // message names time_ago and top is never searched.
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

            id = R.id.time_ago;
            TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
            if (timeAgo == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new VerificationItemBinding((RelativeLayout) rootView, regionCounter, regionTitle,
                    timeAgo, top);
        }
        // Only a break reaches this line; the message carries the full resource name of the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
