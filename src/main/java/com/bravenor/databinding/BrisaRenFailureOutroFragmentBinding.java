/*
 * Gives a screen typed access to the views of the ap_test_failure_outro_fragment layout. inflate
 * builds the layout and passes the new root to bind. bind looks up each required child in a fixed
 * order and either builds the holder from them or stops at the first one it cannot find. After
 * construction the holder keeps the views it was given and does no further lookup.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the AP test failure outro: header, title and message texts with the close and complete-later buttons.
 */
public final class BrisaRenFailureOutroFragmentBinding {
    /**
     * Root of the bound layout, cast from the view passed to bind; getRoot returns this same
     * object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton completeLaterButton;

    /**
     * Stores the views as given and checks nothing, so a caller other than bind must pass views
     * that are really non-null, since the annotations are not enforced at runtime.
     */
    public BrisaRenFailureOutroFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView headerTextView,
            @NonNull TextView titleTextView,
            @NonNull TextView messageTextView,
            @NonNull MaterialButton closeButton,
            @NonNull MaterialButton completeLaterButton) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.closeButton = closeButton;
        this.completeLaterButton = completeLaterButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrisaRenFailureOutroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because inflate would otherwise return the parent instead of the
        // new root, and bind needs the root; the parent still supplies layout parameters for the
        // root's layout attributes.
        View root = inflater.inflate(R.layout.ap_test_failure_outro_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated ap_test_failure_outro_fragment layout; a missing view throws with its resource name.
     */
    @NonNull
    public static BrisaRenFailureOutroFragmentBinding bind(@NonNull View rootView) {
        // Holds the resource id of the first view not found; it is read only after a break out of
        // the block below.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and reaching the
        // throw. Lookups run in this order, so a layout missing both headerTextView and
        // closeButton reports headerTextView.
        missingId: {
            TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.headerTextView);
            if (headerTextView == null) {
                id = R.id.headerTextView;
                break missingId;
            }
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
            if (titleTextView == null) {
                id = R.id.titleTextView;
                break missingId;
            }
            TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
            if (messageTextView == null) {
                id = R.id.messageTextView;
                break missingId;
            }
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
            if (closeButton == null) {
                id = R.id.closeButton;
                break missingId;
            }
            MaterialButton completeLaterButton = ViewBindings.findChildViewById(rootView, R.id.completeLaterButton);
            if (completeLaterButton == null) {
                id = R.id.completeLaterButton;
                break missingId;
            }
            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new BrisaRenFailureOutroFragmentBinding((LinearLayout) rootView, headerTextView, titleTextView, messageTextView, closeButton, completeLaterButton);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
