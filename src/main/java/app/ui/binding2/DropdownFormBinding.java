/*
 * Binds a form layout with a toolbar, a submit button, a language dropdown, an input field, a
 * checkbox with its label, a progress layout and a phone-number block. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also take a root inflated elsewhere.
 * bind looks up fourteen ids in order and breaks to a single throw on the first miss, so the
 * constructor is reached from bind only with every view found. The stored root is what getRoot
 * returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

public final class DropdownFormBinding {
    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Filled from the view with id sendButton.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Filled from the view with id dropdownLanguages.
     */
    @NonNull
    public final MaterialAutoCompleteTextView dropdown;

    /**
     * Filled from the layout with id languageLayout.
     */
    @NonNull
    public final TextInputLayout dropdownLayout;

    /**
     * Filled from the view with id inputEmail.
     */
    @NonNull
    public final TextInputEditText inputField;

    /**
     * Filled from the view with id cbChecked.
     */
    @NonNull
    public final CustomCheckbox checkbox;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Filled from the view with id tvCheckbox.
     */
    @NonNull
    public final TextView messageText;
    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View verifyView;
    @NonNull
    public final TextInputLayout countryLabelView;
    @NonNull
    public final TextInputLayout phoneNumberDropdownLayout;
    @NonNull
    public final TextInputEditText numberView;
    @NonNull
    public final Button addPhoneButton;


    /**
     * The first nine parameters are renamed when stored, and the last five keep their names.
     * Because many share a type, such as TextInputLayout or Button, a reordered call compiles and
     * binds the wrong views.
     */
    public DropdownFormBinding(@NonNull final Button sendButton,
            @NonNull final TextInputLayout emailLayout,
            @NonNull final MaterialAutoCompleteTextView dropdownLanguages,
            @NonNull final TextInputLayout languageLayout,
            @NonNull final TextInputEditText inputEmail,
            @NonNull final CustomCheckbox cbChecked,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final TextView tvCheckbox, @NonNull View verifyView, @NonNull TextInputLayout countryLabelView, @NonNull TextInputLayout phoneNumberDropdownLayout, @NonNull TextInputEditText numberView, @NonNull Button addPhoneButton) {
        this.countryLabelView = countryLabelView;
        this.phoneNumberDropdownLayout = phoneNumberDropdownLayout;
        this.numberView = numberView;
        this.addPhoneButton = addPhoneButton;
        this.verifyView = verifyView;
        this.toolbarView = topAppBar;
        this.submitButton = sendButton;
        this.dropdown = dropdownLanguages;
        this.dropdownLayout = languageLayout;
        this.inputField = inputEmail;
        this.checkbox = cbChecked;
        this.progressLayout = progressLayout;
        this.messageText = tvCheckbox;
    }

    /**
     * Written once, by bind, after construction succeeds.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static DropdownFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static DropdownFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static DropdownFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; attaching is done by addView afterwards, so root is
        // the layout itself, which is what bind searches and stores.
        View root = inflater.inflate(R.layout.dropdown_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static DropdownFormBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. Example: if numberView is absent, twelve lookups pass, id
        // stays R.id.numberView and the message names it.
        int id;
        missingId: {
            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.dropdownLanguages;
            MaterialAutoCompleteTextView dropdownLanguages = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLanguages == null) {
                break missingId;
            }
            id = R.id.languageLayout;
            TextInputLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }
            id = R.id.inputEmail;
            TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }
            id = R.id.cbChecked;
            CustomCheckbox cbChecked = ViewBindings.findChildViewById(rootView, id);
            if (cbChecked == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.tvCheckbox;
            TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckbox == null) {
                break missingId;
            }
            id = R.id.verifyView;
            // Looked up as a plain View, so any widget type under this id satisfies the check.
            View verifyView = ViewBindings.findChildViewById(rootView, id);
            if (verifyView == null) {
                break missingId;
            }
            id = R.id.countryLabelView;
            TextInputLayout countryLabelView = ViewBindings.findChildViewById(rootView, id);
            if (countryLabelView == null) {
                break missingId;
            }
            id = R.id.phoneNumberDropdownLayout;
            TextInputLayout phoneNumberDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberDropdownLayout == null) {
                break missingId;
            }
            id = R.id.numberView;
            TextInputEditText numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }
            id = R.id.addPhoneButton;
            Button addPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhoneButton == null) {
                break missingId;
            }
            DropdownFormBinding binding = new DropdownFormBinding(sendButton, emailLayout, dropdownLanguages, languageLayout, inputEmail, cbChecked, progressLayout, topAppBar, tvCheckbox, verifyView, countryLabelView, phoneNumberDropdownLayout, numberView, addPhoneButton);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches this line, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
