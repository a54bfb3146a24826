/*
 * Binds text_input_row: a ConstraintLayout root holding a TextView label, a TextInputLayout and a
 * TextInputEditText. inflate creates the tree and passes its root to bind, which looks up the
 * three children in that order and throws with the resource name of the first absent one.
 * Otherwise bind casts the root and builds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRowBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * inputLayout and input are found by separate ids; nothing here checks that input sits inside
     * inputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText input;

    public TextInputRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
        @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText input) {
        this.rootView = rootView;
        this.label = label;
        this.inputLayout = inputLayout;
        this.input = input;
    }

    /**
     * Returns rootView, the view bind received.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's layout width and height are not applied, and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TextInputRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TextInputRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the row's own root; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.text_input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TextInputRowBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it names the first absent view; label
        // is checked first.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; otherwise ClassCastException follows
            // after all three lookups have succeeded.
            return new TextInputRowBinding((ConstraintLayout) rootView, label, inputLayout, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
