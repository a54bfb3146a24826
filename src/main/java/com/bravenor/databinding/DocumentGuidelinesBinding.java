/*
 * Gives typed access to the toolbar of the document_guidelines layout. inflate creates the layout
 * and passes its root to bind, which finds the toolbar or throws.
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

/**
 * Views of the document guidelines screen: its toolbar.
 */
public final class DocumentGuidelinesBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Assigns both views as given, without checks.
     */
    public DocumentGuidelinesBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbarView) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentGuidelinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is not attached here, so inflate returns it rather than the parent.
        View root = inflater.inflate(R.layout.document_guidelines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated document_guidelines layout; a missing view throws with its resource name.
     */
    @NonNull
    public static DocumentGuidelinesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches below the root, not the root itself.
            MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarView);
            if (toolbarView == null) {
                id = R.id.toolbarView;
                break missingId;
            }
            // The cast throws if the root is not a LinearLayout.
            return new DocumentGuidelinesBinding((LinearLayout) rootView, toolbarView);
        }
        // Reached only when the toolbar lookup failed, so the id always names the toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
