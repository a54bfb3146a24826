/*
 * Gives typed access to the description and secondary action of the document_outro layout. inflate
 * creates the layout and hands its root to bind. bind finds both views in order and returns the
 * holder, or throws for the first one it cannot find.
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
 * Views of the document outro: the description and the secondary action.
 */
public final class DocumentOutroBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final MaterialButton actionSecondary;

    /**
     * The views are stored as passed; nothing here checks that they exist.
     */
    public DocumentOutroBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description,
            @NonNull MaterialButton actionSecondary) {
        this.rootView = rootView;
        this.description = description;
        this.actionSecondary = actionSecondary;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentOutroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the return value as the new root, which bind
        // requires; the parent still provides layout parameters.
        View root = inflater.inflate(R.layout.document_outro, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated document_outro layout; a missing view throws with its resource name.
     */
    @NonNull
    public static DocumentOutroBinding bind(@NonNull View rootView) {
        int id;
        // A missing view records its id and breaks out to the throw; if both views are missing,
        // description is the one reported.
        missingId: {
            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                id = R.id.description;
                break missingId;
            }
            MaterialButton actionSecondary = ViewBindings.findChildViewById(rootView, R.id.actionSecondary);
            if (actionSecondary == null) {
                id = R.id.actionSecondary;
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DocumentOutroBinding((LinearLayout) rootView, description, actionSecondary);
        }
        // The id becomes a resource name such as package:id/actionSecondary for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
