/*
 * Binds a small layout holding two labelled input layouts, one with a text field and one with a
 * dropdown. The inflate overloads share one path that inflates the layout and calls bind, and bind
 * builds the binding only after all four children are found, then stores the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownInputBinding {
    @NonNull
    public final TextInputLayout disabledDropdownLayout;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputLayout enabledDropdownLayout;

    @NonNull
    public final AutoCompleteTextView dropdown;

    /**
     * tilFullName and etFullName become disabledDropdownLayout and inputOne. languageLayout and
     * dropdownLanguages become enabledDropdownLayout and dropdown.
     */
    public DropdownInputBinding(@NonNull final TextInputLayout tilFullName,
            @NonNull final TextInputEditText etFullName,
            @NonNull final TextInputLayout languageLayout,
            @NonNull final AutoCompleteTextView dropdownLanguages) {
        this.disabledDropdownLayout = tilFullName;
        this.inputOne = etFullName;
        this.enabledDropdownLayout = languageLayout;
        this.dropdown = dropdownLanguages;
    }

    /**
     * Stays unset until bind assigns it; getRoot simply returns it.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static DropdownInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root have no container to build params
        // from.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static DropdownInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static DropdownInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; addView does it afterwards when asked, so root is
        // the inflated layout that bind searches.
        View root = inflater.inflate(R.layout.dropdown_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static DropdownInputBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if dropdownLanguages is absent, three lookups pass and
        // the exception names dropdownLanguages.
        int id;
        missingId: {
            id = R.id.tilFullName;
            TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
            if (tilFullName == null) {
                break missingId;
            }
            id = R.id.etFullName;
            TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }
            id = R.id.languageLayout;
            TextInputLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }
            id = R.id.dropdownLanguages;
            // Typed as AutoCompleteTextView, so a MaterialAutoCompleteTextView placed under this
            // id also fits the cast.
            AutoCompleteTextView dropdownLanguages = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLanguages == null) {
                break missingId;
            }
            DropdownInputBinding binding = new DropdownInputBinding(tilFullName, etFullName, languageLayout, dropdownLanguages);
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
