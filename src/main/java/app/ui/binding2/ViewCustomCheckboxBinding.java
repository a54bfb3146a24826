/*
 * Holds the root, check box and label of a view_custom_checkbox tree. Every inflate overload ends
 * in the three-argument one, which inflates without attaching, adds the root to parent only when
 * asked, and passes it to bind. bind checks both children in order and builds the holder only when
 * both exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * Holds the views of the view_custom_checkbox layout, with a LinearLayout root.
 */
public final class ViewCustomCheckboxBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView label;

    public ViewCustomCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView label) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ViewCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ViewCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets layout params come from parent while the addView below
        // does the single attach. A null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.view_custom_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomCheckboxBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // If checkBox is missing, id stays R.id.checkBox and label is never looked up. If only
        // label is missing, id is R.id.label when the exception is built.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after both children are found, so a wrong root type
            // gives ClassCastException, not the missing-view message.
            return new ViewCustomCheckboxBinding((LinearLayout) rootView, checkBox, label);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
