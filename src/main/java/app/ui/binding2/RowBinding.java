/*
 * Binds a row layout with a container, a label text and a value text. inflate inflates the layout
 * and calls bind, which finds the three children, builds the binding and stores the root for
 * getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RowBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * containerFrom, labelFrom and valueFrom become container, titleText and valueText.
     */
    public RowBinding(@NonNull final LinearLayout containerFrom, @NonNull final TextView labelFrom,
            @NonNull final TextView valueFrom) {
        this.container = containerFrom;
        this.titleText = labelFrom;
        this.valueText = valueFrom;
    }

    /**
     * Written by bind after construction; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the call so the view returned is the row layout itself, which bind
        // searches; addView follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
        // If labelFrom is absent, only containerFrom has been found, id holds R.id.labelFrom and
        // the message names it.
        int id;
        missingId: {
            id = R.id.containerFrom;
            // findChildViewById searches below rootView, so the container must be a descendant of
            // the row root, not the root itself.
            LinearLayout containerFrom = ViewBindings.findChildViewById(rootView, id);
            if (containerFrom == null) {
                break missingId;
            }
            id = R.id.labelFrom;
            TextView labelFrom = ViewBindings.findChildViewById(rootView, id);
            if (labelFrom == null) {
                break missingId;
            }
            id = R.id.valueFrom;
            TextView valueFrom = ViewBindings.findChildViewById(rootView, id);
            if (valueFrom == null) {
                break missingId;
            }
            RowBinding binding = new RowBinding(containerFrom, labelFrom, valueFrom);
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
