/*
 * Binds a title and value text pair. inflate inflates the layout and calls bind, which finds both
 * texts, builds the binding and stores the root that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleValueBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * labelText becomes titleText while valueText keeps its name; both are TextViews, so swapped
     * arguments compile.
     */
    public TitleValueBinding(@NonNull final TextView labelText, @NonNull final TextView valueText) {
        this.titleText = labelText;
        this.valueText = valueText;
    }

    /**
     * Filled by bind after construction.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static TitleValueBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TitleValueBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TitleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the call so root is the layout itself; addView runs only when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.title_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TitleValueBinding bind(@NonNull View rootView) {
        // If valueText is absent, labelText has been found, id holds R.id.valueText and the
        // exception names it.
        int id;
        missingId: {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            TitleValueBinding binding = new TitleValueBinding(labelText, valueText);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
