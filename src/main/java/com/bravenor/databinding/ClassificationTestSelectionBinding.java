/*
 * Gives typed access to the toolbar and the two test buttons of
 * fragment_classification_test_selection. inflate creates the layout and passes its root to bind.
 * bind checks the three views in order and either returns the holder or throws for the first one
 * absent. The holder stores the views it was handed and does no lookups of its own.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the classification test choice: the toolbar and one button per test.
 */
public final class ClassificationTestSelectionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final MaterialButton correctTestButton;

    @NonNull
    public final MaterialButton apptitudeTestButton;

    /**
     * The constructor assigns the views without checks; only views obtained through bind are known
     * to be present.
     */
    public ClassificationTestSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbarView,
            @NonNull MaterialButton correctTestButton,
            @NonNull MaterialButton apptitudeTestButton) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.correctTestButton = correctTestButton;
        this.apptitudeTestButton = apptitudeTestButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassificationTestSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root, which bind needs, while the
        // parent still sets its layout parameters.
        View root = inflater.inflate(R.layout.fragment_classification_test_selection, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent when attachToParent is true, because addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated fragment_classification_test_selection layout; a missing view throws with its resource name.
     */
    @NonNull
    public static ClassificationTestSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null records its id and leaves the block, so a layout lacking
        // both toolbarView and apptitudeTestButton reports toolbarView.
        missingId: {
            MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarView);
            if (toolbarView == null) {
                id = R.id.toolbarView;
                break missingId;
            }
            MaterialButton correctTestButton = ViewBindings.findChildViewById(rootView, R.id.correctTestButton);
            if (correctTestButton == null) {
                id = R.id.correctTestButton;
                break missingId;
            }
            MaterialButton apptitudeTestButton = ViewBindings.findChildViewById(rootView, R.id.apptitudeTestButton);
            if (apptitudeTestButton == null) {
                id = R.id.apptitudeTestButton;
                break missingId;
            }
            // Runs only after every lookup succeeded; the root must be a LinearLayout or the cast
            // throws.
            return new ClassificationTestSelectionBinding((LinearLayout) rootView, toolbarView, correctTestButton, apptitudeTestButton);
        }
        // The numeric id is converted to its resource name of the form package:id/name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
