/*
 * Binds a layout holding a FrameLayout container and a label. inflate builds the layout,
 * optionally attaches it, and passes the root to bind, which finds both views below it, records
 * the root for getRoot and returns the binding; a missing view ends in a NullPointerException
 * instead.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * ViewBinding for a simple frame-based container layout.
 */
public final class FrameLayoutBinding {

    @NonNull public final FrameLayout frameContainer;
    /**
     * Filled from the labelText argument; the field name differs from the id it is found by.
     */
    @NonNull public final TextView labelView;

    public FrameLayoutBinding(@NonNull FrameLayout frameContainer,
            @NonNull TextView labelText) {
        this.frameContainer = frameContainer;
        this.labelView = labelText;
    }

    /**
     * Set only by bind; a binding built with the public constructor returns null from getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the inflated root as the view handed to bind; the parent, if any,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frameContainer;
            // frameContainer is searched among the root's descendants, so it must be nested inside
            // the root element, not be the root itself.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            FrameLayoutBinding binding = new FrameLayoutBinding(frameContainer, labelText);
            binding.boundRoot = rootView;
            return binding;
        }
        // If only labelText is missing, id still holds R.id.labelText when the block is left, so
        // the message names labelText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
