/*
 * Binds text_linear. bind requires a TextView under R.id.label and a LinearLayout under
 * R.id.container, builds the binding, and records the searched root for getRoot. The inflate
 * overloads create that tree, may add it to a parent, and then call bind.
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

public final class TextLinearBinding {
    /**
     * Filled from the TextView under R.id.label; the constructor's parameter is also named label.
     */
    @NonNull
    public final TextView codeErrorLabel;

    /**
     * The LinearLayout under R.id.container, kept apart from the recorded root.
     */
    @NonNull
    public final LinearLayout container;

    public TextLinearBinding(@NonNull TextView label, @NonNull LinearLayout container) {
        this.codeErrorLabel = label;
        this.container = container;
    }

    /**
     * Written by bind after construction.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout width and height are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.text_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TextLinearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // Passes label, then container, as the constructor expects; the two differ in type, so
            // a swap would not compile.
            TextLinearBinding binding = new TextLinearBinding(label, container);
            binding.boundRoot = rootView;
            return binding;
        }
        // A missing container, for example, gives a message ending in :id/container after the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
