/*
 * Wraps the card_content layout: inflate builds the view tree, and bind looks up the title text,
 * image, PDF frame and delete button under the root and keeps them with the LinearLayout root in
 * final fields. Every inflate overload ends in bind, so a layout lacking any of the four ids fails
 * at creation with a NullPointerException naming that id, instead of yielding a partly filled
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * Holds the views of the card_content layout, with a LinearLayout root.
 */
public final class CardContentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout pdfView;

    @NonNull
    public final ImageView deleteButton;

    /**
     * Assigns references only and checks nothing; bind is the path that verifies the views against
     * the layout before calling this.
     */
    public CardContentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView imageView, @NonNull FrameLayout pdfView, @NonNull ImageView deleteButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.pdfView = pdfView;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CardContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static CardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's root rather than
        // parent. Parent still supplies layout params, and attaching is done by hand below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardContentBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Each lookup first stores its id, so a break leaves id holding the first missing view's
        // id; reaching the return means all four were found.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.pdfView;
            FrameLayout pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after the child lookups have succeeded.
            return new CardContentBinding((LinearLayout) rootView, titleText, imageView, pdfView, deleteButton);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
