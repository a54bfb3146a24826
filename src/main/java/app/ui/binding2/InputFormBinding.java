/*
 * Binds a form layout holding a toolbar, a dropdown, a text input with its layout, client name and
 * wallet inputs, a phone block, an action button and a progress layout. Inflation goes through the
 * inflate overloads into bind, and bind can also be called on an existing root. bind tries fifteen
 * ids in a fixed order and throws on the first one not found, so bind yields a binding only when
 * all were found; it then stores the root for getRoot.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class InputFormBinding {
    @NonNull
    public final TextInputEditText clientNameView;

    @NonNull
    public final TextInputLayout tilClientName;

    @NonNull
    public final TextInputEditText walletView;

    @NonNull
    public final TextInputLayout tilClientWalletId;

    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Filled from the view with id dropdownTypeComplaint.
     */
    @NonNull
    public final MaterialAutoCompleteTextView dropdown;

    /**
     * Filled from the view with id searchButton.
     */
    @NonNull
    public final Button actionButton;

    /**
     * Filled from the layout with id inputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final TextInputLayout textInputLayoutPhone;
    @NonNull
    public final TextInputLayout countryLabelView;
    @NonNull
    public final TextInputEditText numberView;
    @NonNull
    public final Button buttonPhone;

    /**
     * Parameters follow bind's lookup order, not field order: the wallet inputs come before the
     * client-name inputs here, while the fields declare client name first.
     */
    public InputFormBinding(@NonNull final TextInputLayout layoutSearchCompany,
            @NonNull final MaterialAutoCompleteTextView dropdownTypeComplaint,
            @NonNull final Button searchButton,
            @NonNull final TextInputLayout inputLayout,
            @NonNull final TextInputEditText queryInput,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar, @NonNull TextInputLayout tilClientWalletId, @NonNull TextInputEditText walletView, @NonNull TextInputLayout tilClientName, @NonNull TextInputEditText clientNameView, @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextInputLayout countryLabelView, @NonNull TextInputEditText numberView, @NonNull Button buttonPhone) {
        this.textInputLayoutPhone = textInputLayoutPhone;
        this.countryLabelView = countryLabelView;
        this.numberView = numberView;
        this.buttonPhone = buttonPhone;
        this.clientNameView = clientNameView;
        this.tilClientName = tilClientName;
        this.walletView = walletView;
        this.tilClientWalletId = tilClientWalletId;
        this.toolbarView = topAppBar;
        this.dropdown = dropdownTypeComplaint;
        this.actionButton = searchButton;
        this.inputLayout = inputLayout;
        this.progressLayout = progressLayout;
    }

    /**
     * Left unset by the constructor; bind writes the root into it.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes get no container to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching variant; a null parent would fail at addView.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps root equal to the inflated layout, which bind needs as
        // its search root, while parent still shapes its layout params.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Example: a layout without tilClientName passes nine lookups, leaves id at
        // R.id.tilClientName, and the exception names it.
        int id;
        missingId: {
            id = R.id.layoutSearchCompany;
            TextInputLayout layoutSearchCompany = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchCompany == null) {
                break missingId;
            }
            id = R.id.dropdownTypeComplaint;
            // The generic result of findChildViewById is cast to the declared type, so a different
            // widget under this id throws ClassCastException rather than taking the missing-view
            // path.
            MaterialAutoCompleteTextView dropdownTypeComplaint = ViewBindings.findChildViewById(rootView, id);
            if (dropdownTypeComplaint == null) {
                break missingId;
            }
            id = R.id.searchButton;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.queryInput;
            TextInputEditText queryInput = ViewBindings.findChildViewById(rootView, id);
            if (queryInput == null) {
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
            id = R.id.tilClientWalletId;
            TextInputLayout tilClientWalletId = ViewBindings.findChildViewById(rootView, id);
            if (tilClientWalletId == null) {
                break missingId;
            }
            id = R.id.walletView;
            TextInputEditText walletView = ViewBindings.findChildViewById(rootView, id);
            if (walletView == null) {
                break missingId;
            }
            id = R.id.tilClientName;
            TextInputLayout tilClientName = ViewBindings.findChildViewById(rootView, id);
            if (tilClientName == null) {
                break missingId;
            }
            id = R.id.clientNameView;
            TextInputEditText clientNameView = ViewBindings.findChildViewById(rootView, id);
            if (clientNameView == null) {
                break missingId;
            }
            id = R.id.textInputLayoutPhone;
            TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPhone == null) {
                break missingId;
            }
            id = R.id.countryLabelView;
            TextInputLayout countryLabelView = ViewBindings.findChildViewById(rootView, id);
            if (countryLabelView == null) {
                break missingId;
            }
            id = R.id.numberView;
            TextInputEditText numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }
            id = R.id.buttonPhone;
            Button buttonPhone = ViewBindings.findChildViewById(rootView, id);
            if (buttonPhone == null) {
                break missingId;
            }
            // Argument order must match the constructor; several TextInputLayout and
            // TextInputEditText arguments sit side by side, so a swap compiles silently.
            InputFormBinding binding = new InputFormBinding(layoutSearchCompany, dropdownTypeComplaint, searchButton, inputLayout, queryInput, progressLayout, topAppBar, tilClientWalletId, walletView, tilClientName, clientNameView, textInputLayoutPhone, countryLabelView, numberView, buttonPhone);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id still naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
