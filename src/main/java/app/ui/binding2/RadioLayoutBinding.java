/*
 * Binds the radio_layout layout's constraint layout and CustomRadioButton to typed fields. The
 * inflate overloads inflate the layout, add it to parent only when asked and call bind; bind finds
 * both views among the root's descendants, throws naming the first missing id, and records the
 * root for getRoot.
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

import com.bravenor.ui.view.CustomRadioButton;

public final class RadioLayoutBinding {
    @NonNull
    public final CustomRadioButton radioButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RadioLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CustomRadioButton customRadioButton) {
        this.rootLayout = constraintLayout;
        this.radioButton = customRadioButton;
        // Gives getRoot a value for instances built directly; bind then replaces it with the view
        // it was given.
        this.boundRoot = constraintLayout;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated root, not parent, which is what
        // bind must search.
        View root = inflater.inflate(R.layout.radio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RadioLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.constraintLayout;
            // Searched among rootView's descendants only, so this id has to sit on a child, not on
            // the root.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.customRadioButton;
            CustomRadioButton customRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (customRadioButton == null) {
                break missingId;
            }
            RadioLayoutBinding binding = new RadioLayoutBinding(constraintLayout, customRadioButton);
            // Overrides the constraint layout set by the constructor, so getRoot returns rootView.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: with customRadioButton absent, id still holds its id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
