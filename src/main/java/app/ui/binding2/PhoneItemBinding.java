/*
 * Binds one phone row, whose root is a LinearLayout, to five TextViews. inflate inflates
 * item_phone, optionally attaches it to parent, and passes the root to bind. bind finds indexText,
 * numberText, verifiedView, verifyView and twoFactorEnabledView in that order. It returns a holder
 * only when all five exist and otherwise throws with the first missing id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * ViewBinding for one phone number row: position, number and the verified / verify / 2FA marks.
 */
public final class PhoneItemBinding {
    /**
     * The root given to bind, also returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView indexText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView verifiedView;

    @NonNull
    public final TextView verifyView;

    @NonNull
    public final TextView twoFactorEnabledView;

    /**
     * Stores the views without checks; the arguments must follow this order, since every view
     * after the root is a TextView and a swap still compiles.
     */
    public PhoneItemBinding(@NonNull LinearLayout root, @NonNull TextView indexText,
            @NonNull TextView numberText, @NonNull TextView verifiedView,
            @NonNull TextView verifyView, @NonNull TextView twoFactorEnabledView) {
        this.root = root;
        this.indexText = indexText;
        this.numberText = numberText;
        this.verifiedView = verifiedView;
        this.verifyView = verifyView;
        this.twoFactorEnabledView = twoFactorEnabledView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false gives the row layout params from parent.
        // attachToParent true needs a non-null parent, as addView is called on it.
        View root = inflater.inflate(R.layout.item_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static PhoneItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break leaves id at the first view not
        // found and the later lookups never run.
        missingId: {
            id = R.id.indexText;
            TextView indexText = ViewBindings.findChildViewById(rootView, id);
            if (indexText == null) {
                break missingId;
            }
            id = R.id.numberText;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }
            id = R.id.verifiedView;
            TextView verifiedView = ViewBindings.findChildViewById(rootView, id);
            if (verifiedView == null) {
                break missingId;
            }
            id = R.id.verifyView;
            TextView verifyView = ViewBindings.findChildViewById(rootView, id);
            if (verifyView == null) {
                break missingId;
            }
            id = R.id.twoFactorEnabledView;
            TextView twoFactorEnabledView = ViewBindings.findChildViewById(rootView, id);
            if (twoFactorEnabledView == null) {
                break missingId;
            }
            // All five lookups succeeded here; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new PhoneItemBinding((LinearLayout) rootView, indexText, numberText, verifiedView,
                    verifyView, twoFactorEnabledView);
        }
        // Example: with verifyView absent but indexText, numberText and verifiedView present, id
        // holds the verifyView id and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
