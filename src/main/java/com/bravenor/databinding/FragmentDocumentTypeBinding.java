/*
 * Gives typed access to the toolbar and list of the fragment_document_type layout. inflate creates
 * the layout and passes its root to bind. bind finds both views in order and returns the holder,
 * or throws for the first one missing.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the document type list: the toolbar and the list.
 */
public final class FragmentDocumentTypeBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given; only bind guarantees they were actually found.
     */
    public FragmentDocumentTypeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the new root, which bind needs, and the parent
        // still supplies its layout parameters.
        View root = inflater.inflate(R.layout.fragment_document_type, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated fragment_document_type layout; a missing view throws with its resource name.
     */
    @NonNull
    public static FragmentDocumentTypeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks to the throw, so only the first missing view is
        // reported; toolbar is checked before recyclerView.
        missingId: {
            // The search covers only the root's descendants, never the root itself.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentDocumentTypeBinding((LinearLayout) rootView, toolbar, recyclerView);
        }
        // The numeric id is converted to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
