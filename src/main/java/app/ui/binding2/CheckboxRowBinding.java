/*
 * Binds the checkbox_row layout. inflate builds the view tree from that resource, optionally adds
 * it to a parent, and hands the root to bind. bind finds the one required CustomCheckbox by id and
 * wraps it together with the root, which it casts to ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.ui.view.CustomCheckbox;

public final class CheckboxRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomCheckbox checkbox;

    public CheckboxRowBinding(@NonNull ConstraintLayout rootView, @NonNull CustomCheckbox checkbox) {
        this.rootLayout = rootView;
        this.checkbox = checkbox;
    }

    /**
     * Assigned only in bind, right after construction, and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind rather than the
        // parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.checkbox_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CheckboxRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CustomCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            CheckboxRowBinding binding = new CheckboxRowBinding((ConstraintLayout) rootView, checkbox);
            binding.boundRoot = rootView;
            return binding;
        }
        // The message carries the full resource name in package:type/entry form, ending in
        // id/checkbox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
