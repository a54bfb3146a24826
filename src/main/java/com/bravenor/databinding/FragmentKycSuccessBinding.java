/*
 * Wraps an inflated fragment_kyc_success layout. inflate creates the tree and optionally attaches
 * it, then bind finds the success button and casts the root to LinearLayout before building the
 * holder. Only the three-argument inflate exists here, so callers must pass a parent (possibly
 * null) and an attach flag.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the KYC update success screen: its button.
 */
public final class FragmentKycSuccessBinding {
    /**
     * Public and final, read directly by callers as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton success;

    /**
     * Public, so callers can pass views in directly and skip the null check in bind.
     */
    public FragmentKycSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton success) {
        this.rootView = rootView;
        this.success = success;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater for layout params only. Attaching is done by addView
        // below when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_kyc_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated fragment_kyc_success layout; a missing view throws with its resource name.
     */
    @NonNull
    public static FragmentKycSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup goes through ViewBindings rather than findViewById on the root. The
            // generic result is assigned as MaterialButton, so a view of another type under this
            // id throws ClassCastException instead of returning null.
            MaterialButton success = ViewBindings.findChildViewById(rootView, R.id.success);
            if (success == null) {
                // id is assigned only on this failure path, so reaching the throw always means the
                // success lookup returned null.
                id = R.id.success;
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentKycSuccessBinding((LinearLayout) rootView, success);
        }
        // getResourceName turns the int id into a readable name of the form package:type/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
