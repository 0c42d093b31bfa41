/*
 * Holds direct references to the views of the activity_verificationenumber layout, so callers can
 * reach each child without repeated id lookups. An instance comes either from one of the two
 * inflate overloads, which both end in bind, or from passing an already inflated root straight to
 * bind. bind looks up nine children by id in a fixed order and builds the object only when all are
 * found; otherwise it throws, naming the first id that was not found. The RelativeLayout at the
 * top of the layout is returned by getRoot and is also exposed as drawerLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetor.phonenumber.virtualnumber.R;

/**
 * Every view field is final and set once in the private constructor, so an instance always
 * reflects the tree it was bound to; binding a different tree means calling bind again.
 */
public final class ActivityVerificationenumberBinding implements ViewBinding {
    /**
     * Private and reachable through getRoot; bind assigns the same object to drawerLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addfav;

    /**
     * Not found by id: bind stores the root view itself here, so this always equals getRoot().
     */
    @NonNull
    public final RelativeLayout drawerLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView ctext;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final CardView top;

    /**
     * Private so that instances come only from bind, which has already null-checked every view
     * passed in.
     */
    private ActivityVerificationenumberBinding(@NonNull RelativeLayout rootView,
                                               @NonNull TextView addfav, @NonNull ImageView back, @NonNull CardView card,
                                               @NonNull TextView ctext, @NonNull RelativeLayout drawerLayout, @NonNull ImageView img,
                                               @NonNull RecyclerView rv, @NonNull TextView text1, @NonNull TextView text2,
                                               @NonNull CardView top) {
        this.rootView = rootView;
        this.addfav = addfav;
        this.back = back;
        this.card = card;
        this.ctext = ctext;
        this.drawerLayout = drawerLayout;
        this.img = img;
        this.rv = rv;
        this.text1 = text1;
        this.text2 = text2;
        this.top = top;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityVerificationenumberBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root can get matching layout params.
     * attachToRoot is false so the returned View is the layout's own root rather than parent, and
     * attaching is done by hand afterwards. If attachToParent is true, parent must not be null,
     * because addView is called on it.
     */
    @NonNull
    public static ActivityVerificationenumberBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verificationenumber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in the order addfav, back, card, ctext, img, rv, text1, text2, top. A
     * failed lookup breaks out of the labeled block past the constructor, with id still holding
     * the id that failed. rootView must be a RelativeLayout because it is cast for both rootView
     * and drawerLayout; any other root type raises ClassCastException.
     */
    @NonNull
    public static ActivityVerificationenumberBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if card and rv are both absent, the card check runs first and breaks out, so
        // the message names card and rv is never searched.
        missingId:
        {
            id = R.id.addfav;
            TextView addfav = ViewBindings.findChildViewById(rootView, id);
            if (addfav == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.ctext;
            TextView ctext = ViewBindings.findChildViewById(rootView, id);
            if (ctext == null) {
                break missingId;
            }

            // No lookup or null check happens here: the root itself is used as drawerLayout, and
            // id keeps the value from the ctext step.
            RelativeLayout drawerLayout = (RelativeLayout) rootView;

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.top;
            CardView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new ActivityVerificationenumberBinding((RelativeLayout) rootView, addfav, back,
                    card, ctext, drawerLayout, img, rv, text1, text2, top);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name, in package:type/entry form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
