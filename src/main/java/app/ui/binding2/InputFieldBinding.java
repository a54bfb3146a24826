/*
 * Binds a screen with a text input field, its layout, an action button and a toolbar. inflate
 * builds the layout, attaches it if asked and passes the root to bind, which requires all four
 * views below the root, records the root and returns the binding; a missing one ends in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for a single input field layout.
 */
public final class InputFieldBinding {

    @NonNull public final Button actionButton;
    @NonNull public final TextInputEditText inputEdit;
    @NonNull public final TextInputLayout inputLayout;

    /**
     * Holds the button and the input pair; the toolbar argument is required but exposed by no
     * field.
     */
    public InputFieldBinding(@NonNull Button actionButton,
            @NonNull TextInputEditText inputEdit,
            @NonNull TextInputLayout inputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.actionButton = actionButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }

    /**
     * Only bind assigns it; direct construction leaves it null.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout's root; parent, if any,
        // supplies only layout params.
        View root = inflater.inflate(R.layout.two_factor_auth_settings_confirmation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static InputFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // The toolbar is still required: a layout without it makes bind throw, even though the
            // binding keeps no reference to it.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            InputFieldBinding binding = new InputFieldBinding(actionButton, inputEdit, inputLayout, toolbar);
            binding.boundRoot = rootView;
            return binding;
        }
        // With inputEdit missing, actionButton is found first, id holds R.id.inputEdit on the
        // break, and the message ends in id/inputEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
