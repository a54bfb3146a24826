/*
 * Gives typed access to the sixteen child views of the fragment_experienced_retail_classification
 * layout under a LinearLayout root, including a toolbar, a RecyclerView, a progress container and
 * several MaterialButtons. Each inflate overload leads into the three-argument one, which inflates
 * without attaching, adds the tree to the parent when asked and passes it to bind. bind fetches
 * every view by id in a fixed order and returns a binding only when all of them are found. The
 * first absent view ends the search with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.bravenor.R;

/**
 * Holds the views of the fragment_experienced_retail_classification layout, with a LinearLayout root.
 */
public final class ActionRowBinding {
    /**
     * The same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Typed as plain View, so a widget of any class with this id passes the lookup.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton retakeButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialButton visibilityButton;

    @NonNull
    public final View applicationContainerView;

    @NonNull
    public final View contentContainerView;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores its arguments without checking them. Only bind verifies that each view exists, so
     * direct callers must supply non-null views themselves.
     */
    public ActionRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull View contentView, @NonNull TextView descriptionView, @NonNull MaterialButton negativeButton, @NonNull MaterialButton primaryButton, @NonNull FrameLayout progressContainer, @NonNull RecyclerView recyclerView, @NonNull MaterialButton retakeButton, @NonNull MaterialButton submitButton, @NonNull TextView thirdText, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton visibilityButton, @NonNull View applicationContainerView, @NonNull View contentContainerView, @NonNull TextView headerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.descriptionView = descriptionView;
        this.negativeButton = negativeButton;
        this.primaryButton = primaryButton;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.retakeButton = retakeButton;
        this.submitButton = submitButton;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
        this.visibilityButton = visibilityButton;
        this.applicationContainerView = applicationContainerView;
        this.contentContainerView = contentContainerView;
        this.headerView = headerView;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the layout_
        // attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null here because the three-argument form calls addView on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent. When parent is given, it only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_experienced_retail_classification, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Every step stores the id before its lookup, so a break leaves id holding the view that
        // failed, while the return at the end skips the throw below. If toolbar is missing, id
        // equals R.id.toolbar when control leaves the block and the five later lookups never run.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself. When rootView is not a ViewGroup it returns null, so this first
            // lookup breaks and the error names actionButton.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.negativeButton;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.progressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.retakeButton;
            MaterialButton retakeButton = ViewBindings.findChildViewById(rootView, id);
            if (retakeButton == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.visibilityButton;
            MaterialButton visibilityButton = ViewBindings.findChildViewById(rootView, id);
            if (visibilityButton == null) {
                break missingId;
            }
            id = R.id.applicationContainerView;
            View applicationContainerView = ViewBindings.findChildViewById(rootView, id);
            if (applicationContainerView == null) {
                break missingId;
            }
            id = R.id.contentContainerView;
            View contentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (contentContainerView == null) {
                break missingId;
            }
            id = R.id.headerView;
            TextView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeed; a rootView that is not a LinearLayout
            // then throws a ClassCastException.
            return new ActionRowBinding((LinearLayout) rootView, actionButton, contentView, descriptionView, negativeButton, primaryButton, progressContainer, recyclerView, retakeButton, submitButton, thirdText, toolbar, visibilityButton, applicationContainerView, contentContainerView, headerView, titleView);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the id, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
