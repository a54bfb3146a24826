/*
 * Binds the layout_contest_details_sort_dialog layout: a header, two sort options (each with a
 * text and ascending and descending icons) and one MaterialButton. inflate produces the tree and
 * passes its root to bind. bind resolves eight ids in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws, naming the first missing id. The binding keeps
 * no state beyond these references and exposes the root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.bravenor.R;

/**
 * Holds the views of the layout_contest_details_sort_dialog layout, with a LinearLayout root.
 */
public final class SortOptionsDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstHeader;

    @NonNull
    public final TextView sortOption1Text;

    /**
     * Option 1 has separate ascending and descending icons, bound as two ImageViews by distinct
     * ids. Option 2 repeats the same pattern.
     */
    @NonNull
    public final ImageView sortOption1AscIcon;

    @NonNull
    public final ImageView sortOption1DescIcon;

    @NonNull
    public final TextView sortOption2Text;

    @NonNull
    public final ImageView sortOption2AscIcon;

    @NonNull
    public final ImageView sortOption2DescIcon;

    /**
     * Typed as MaterialButton, so the view under this id must be that class or a subclass, or the
     * lookup's cast fails.
     */
    @NonNull
    public final MaterialButton firstButton;

    /**
     * Takes nine references and assigns them unchanged; no checks run here.
     */
    public SortOptionsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView firstHeader, @NonNull TextView sortOption1Text, @NonNull ImageView sortOption1AscIcon, @NonNull ImageView sortOption1DescIcon, @NonNull TextView sortOption2Text, @NonNull ImageView sortOption2AscIcon, @NonNull ImageView sortOption2DescIcon, @NonNull MaterialButton firstButton) {
        this.rootView = rootView;
        this.firstHeader = firstHeader;
        this.sortOption1Text = sortOption1Text;
        this.sortOption1AscIcon = sortOption1AscIcon;
        this.sortOption1DescIcon = sortOption1DescIcon;
        this.sortOption2Text = sortOption2Text;
        this.sortOption2AscIcon = sortOption2AscIcon;
        this.sortOption2DescIcon = sortOption2DescIcon;
        this.firstButton = firstButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attach false even when attaching is wanted. That way it returns the
        // new root rather than the parent, and bind below receives the right view.
        View root = inflater.inflate(R.layout.layout_contest_details_sort_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortOptionsDialogBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Lookups run in field order. If sortOption2AscIcon is missing, the first five succeed, id
        // holds R.id.sortOption2AscIcon at the break, and the last two lookups are skipped.
        missingId: {
            id = R.id.firstHeader;
            TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstHeader == null) {
                break missingId;
            }
            id = R.id.sortOption1Text;
            TextView sortOption1Text = ViewBindings.findChildViewById(rootView, id);
            if (sortOption1Text == null) {
                break missingId;
            }
            id = R.id.sortOption1AscIcon;
            ImageView sortOption1AscIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortOption1AscIcon == null) {
                break missingId;
            }
            id = R.id.sortOption1DescIcon;
            ImageView sortOption1DescIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortOption1DescIcon == null) {
                break missingId;
            }
            id = R.id.sortOption2Text;
            TextView sortOption2Text = ViewBindings.findChildViewById(rootView, id);
            if (sortOption2Text == null) {
                break missingId;
            }
            id = R.id.sortOption2AscIcon;
            ImageView sortOption2AscIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortOption2AscIcon == null) {
                break missingId;
            }
            id = R.id.sortOption2DescIcon;
            ImageView sortOption2DescIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortOption2DescIcon == null) {
                break missingId;
            }
            id = R.id.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            // Reached only after all eight checks pass. A root that is not a LinearLayout throws
            // ClassCastException from the cast.
            return new SortOptionsDialogBinding((LinearLayout) rootView, firstHeader, sortOption1Text, sortOption1AscIcon, sortOption1DescIcon, sortOption2Text, sortOption2AscIcon, sortOption2DescIcon, firstButton);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so the missing view can be traced to its id
        // in the layout XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
