/*
 * Gives a screen typed access to the title, subtitle and primary button of the
 * ap_test_success_outro_fragment layout. inflate creates the layout and passes its root to bind,
 * which finds each child in order and builds the holder, or throws for the first child it cannot
 * find.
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
 * Views of the AP test success outro: title, subtitle and the primary button.
 */
public final class BrisaRenSuccessOutroFragmentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final MaterialButton buttonPrimary;

    /**
     * Keeps the views exactly as passed and checks nothing; bind is the path that guarantees they
     * were found.
     */
    public BrisaRenSuccessOutroFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull MaterialButton buttonPrimary) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonPrimary = buttonPrimary;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrisaRenSuccessOutroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is not attached here, so inflate returns the root itself rather than the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.ap_test_success_outro_fragment, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true fails here, because addView is
            // called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated ap_test_success_outro_fragment layout; a missing view throws with its resource name.
     */
    @NonNull
    public static BrisaRenSuccessOutroFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup sets id and breaks out to the throw. Only the first missing view in the
        // order title, subtitle, buttonPrimary is reported.
        missingId: {
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                id = R.id.subtitle;
                break missingId;
            }
            MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, R.id.buttonPrimary);
            if (buttonPrimary == null) {
                id = R.id.buttonPrimary;
                break missingId;
            }
            // Reached only when all three views were found; a root that is not a LinearLayout
            // fails the cast.
            return new BrisaRenSuccessOutroFragmentBinding((LinearLayout) rootView, title, subtitle, buttonPrimary);
        }
        // The id is turned into its resource name so the exception names the view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
