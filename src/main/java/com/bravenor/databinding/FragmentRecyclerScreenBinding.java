/*
 * Wraps an inflated fragment_recycler_screen layout: a progress container, a list, and retry and
 * skip buttons under a LinearLayout root. inflate creates the tree, optionally attaches it, and
 * passes it to bind. bind checks the four views in order through ViewBindings and builds the
 * holder only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. Both the fields and the constructor are public, so callers can also read the root
 * directly or build an instance without these checks.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the document upload progress screen: progress container, list, retry and skip buttons.
 */
public final class FragmentRecyclerScreenBinding {
    /**
     * Public here, unlike the private root in the lead step bindings, and returned unchanged by
     * getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton skipButton;

    /**
     * Public, so an instance can be built from views that bind never checked.
     */
    public FragmentRecyclerScreenBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout progressContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton retryButton,
            @NonNull MaterialButton skipButton) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.skipButton = skipButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches the root when requested
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated fragment_recycler_screen layout; a missing view throws with its resource name.
     */
    @NonNull
    public static FragmentRecyclerScreenBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned only on each failure path. Whichever lookup returns null sets id to its
        // own id before breaking out, so the message names that view.
        missingId: {
            // The generic result is assigned as FrameLayout, so a view of another type under this
            // id throws ClassCastException instead of returning null.
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progressContainer);
            if (progressContainer == null) {
                id = R.id.progressContainer;
                break missingId;
            }
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
            if (retryButton == null) {
                id = R.id.retryButton;
                break missingId;
            }
            // For example, if the first three views are found but skipButton is not, id becomes
            // R.id.skipButton and the throw names it.
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, R.id.skipButton);
            if (skipButton == null) {
                id = R.id.skipButton;
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentRecyclerScreenBinding((LinearLayout) rootView, progressContainer, recyclerView, retryButton, skipButton);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
