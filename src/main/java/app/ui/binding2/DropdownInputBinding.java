package app.ui.binding2;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a text input and a dropdown, each with its TextInputLayout.
 */
public final class DropdownInputBinding {
    @NonNull
    public final TextInputLayout layoutOne;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputLayout layoutTwo;

    @NonNull
    public final AutoCompleteTextView dropdown;

    /**
     * tilFullName and etFullName become layoutOne and inputOne. languageLayout and
     * dropdownLanguages become layoutTwo and dropdown.
     */
    public DropdownInputBinding(@NonNull final TextInputLayout tilFullName,
            @NonNull final TextInputEditText etFullName,
            @NonNull final TextInputLayout languageLayout,
            @NonNull final AutoCompleteTextView dropdownLanguages) {
        this.layoutOne = tilFullName;
        this.inputOne = etFullName;
        this.layoutTwo = languageLayout;
        this.dropdown = dropdownLanguages;
    }

}
