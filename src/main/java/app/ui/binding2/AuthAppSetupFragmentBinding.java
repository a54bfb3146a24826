/*
 * Wraps the views of the auth_app_setup_fragment layout so callers reach them through typed fields
 * instead of id lookups. Each inflate overload ends in the three-argument one, which inflates the
 * layout, adds the root to a parent only when asked, and hands the root to bind. bind finds eight
 * views by id in a fixed order, builds the instance, then stores the root that getRoot returns.
 * The first view it cannot find stops the sequence and raises a NullPointerException naming its
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class AuthAppSetupFragmentBinding {
    @NonNull
    public final AutoCompleteTextView dropdownInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final Button submitButton;

    /**
     * Takes the views in the order bind finds them; inputLayout is filled from the last argument,
     * textInputLayout2, and not from the first TextInputLayout.
     */
    public AuthAppSetupFragmentBinding(@NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout textInputLayout, @NonNull Button button, @NonNull ImageButton imageButton, @NonNull ProgressLayout progressLayout, @NonNull MaterialToolbar materialToolbar, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout2) {
        this.dropdownInput = autoCompleteTextView;
        this.submitButton = button;
        this.progressLayout = progressLayout;
        this.inputLayout = textInputLayout2;
    }

    /**
     * Set by bind right after the constructor runs, so getRoot gives the view that was passed to
     * bind.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static AuthAppSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static AuthAppSetupFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static AuthAppSetupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from parent without attaching; the addView call below attaches, and only when asked, so
        // the root is added at most once.
        View root = inflater.inflate(R.layout.auth_app_setup_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static AuthAppSetupFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump past the return with id still holding the
        // view that was not found.
        missingId: {
            id = R.id.autoCompleteTextView;
            AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextView == null) {
                break missingId;
            }
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }
            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }
            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }
            AuthAppSetupFragmentBinding binding = new AuthAppSetupFragmentBinding(autoCompleteTextView, textInputLayout, button, imageButton, progressLayout, materialToolbar, textInputEditText, textInputLayout2);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if button is absent, id still holds the button id when the block is left, so
        // the message ends with that id's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
