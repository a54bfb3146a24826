/*
 * Inflates item_checkbox without attaching it, and binds its root ConstraintLayout and the
 * required CustomCheckbox in one step. There is no separate bind or getRoot, so callers reach the
 * row through the rootView field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;
import com.bravenor.ui.view.CustomCheckbox;

public final class CheckboxItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomCheckbox checkbox;

    public CheckboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomCheckbox checkbox
    ) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent only lends layout params; adding the row to a container is left to the caller.
        View root = inflater.inflate(R.layout.item_checkbox, parent, false);
        int id;
        missingId: {
            CustomCheckbox checkbox = ViewBindings.findChildViewById(root, R.id.checkbox);
            if (checkbox == null) {
                id = R.id.checkbox;
                break missingId;
            }
            // The cast assumes item_checkbox's top element is a ConstraintLayout; any other type
            // throws ClassCastException.
            return new CheckboxItemBinding((ConstraintLayout) root, checkbox
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
