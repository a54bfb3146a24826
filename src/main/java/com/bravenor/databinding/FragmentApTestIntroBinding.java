/*
 * Gives typed access to the start button and progress view of the fragment_ap_test_intro layout.
 * inflate creates the layout and passes its root to bind. bind finds both views in order and
 * returns the holder, or throws for the first missing one.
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
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the AP test intro: the start button and the progress overlay.
 */
public final class FragmentApTestIntroBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnBrisaRen;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Stores the views as given and does no checking of its own.
     */
    public FragmentApTestIntroBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBrisaRen,
            @NonNull ProgressLayout progressLayout) {
        this.rootView = rootView;
        this.btnBrisaRen = btnBrisaRen;
        this.progressLayout = progressLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApTestIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root for bind, and the parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_ap_test_intro, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated fragment_ap_test_intro layout; a missing view throws with its resource name.
     */
    @NonNull
    public static FragmentApTestIntroBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order, btnBrisaRen before progressLayout, and a failed one sets id
        // and leaves the block. A layout missing both views reports btnBrisaRen.
        missingId: {
            MaterialButton btnBrisaRen = ViewBindings.findChildViewById(rootView, R.id.btnBrisaRen);
            if (btnBrisaRen == null) {
                id = R.id.btnBrisaRen;
                break missingId;
            }
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
            if (progressLayout == null) {
                id = R.id.progressLayout;
                break missingId;
            }
            // Only reached when both views were found; the root must be a LinearLayout for the
            // cast.
            return new FragmentApTestIntroBinding((LinearLayout) rootView, btnBrisaRen, progressLayout);
        }
        // The id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
