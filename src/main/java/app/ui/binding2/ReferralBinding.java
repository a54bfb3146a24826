/*
 * Gives typed access to the referral layout's progress container, share-link view and URL text.
 * Every inflate overload ends in bind. bind finds three ids in a fixed order and returns a binding
 * only if all of them exist; otherwise it throws with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * Holds the views of the referral layout, with a LinearLayout root.
 */
public final class ReferralBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found as a FrameLayout. If the view under this id is another type, the generic lookup's
     * result fails its cast with ClassCastException.
     */
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Held as plain View, so any view type carrying this id passes the lookup.
     */
    @NonNull
    public final View shareLinkLayoutView;

    @NonNull
    public final TextView urlText;

    /**
     * Stores the four references as given and performs no checks of its own.
     */
    public ReferralBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout progressContainer, @NonNull View shareLinkLayoutView, @NonNull TextView urlText) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.shareLinkLayoutView = shareLinkLayoutView;
        this.urlText = urlText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ReferralBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be null here, because this overload always attaches and the attach step
        // calls parent.addView.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // If only progressContainer is missing, the first break leaves id as
        // R.id.progressContainer, and shareLinkLayoutView and urlText are never looked up.
        missingId: {
            id = R.id.progressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.shareLinkLayoutView;
            View shareLinkLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (shareLinkLayoutView == null) {
                break missingId;
            }
            id = R.id.urlText;
            TextView urlText = ViewBindings.findChildViewById(rootView, id);
            if (urlText == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root other than a LinearLayout throws
            // ClassCastException here.
            return new ReferralBinding((LinearLayout) rootView, progressContainer, shareLinkLayoutView, urlText);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
