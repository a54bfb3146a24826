package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds a form with a dropdown, a text input, a checkbox and a submit button.
 */
public final class DropdownFormBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final MaterialAutoCompleteTextView dropdown;

    @NonNull
    public final TextInputLayout dropdownLayout;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final CustomCheckbox checkbox;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView messageText;

    /**
     * dropdownLanguages becomes dropdown, languageLayout becomes dropdownLayout, and inputEmail
     * becomes inputField. Both TextInputLayout arguments share a type, so emailLayout must come
     * before languageLayout.
     */
    public DropdownFormBinding(@NonNull final Button sendButton,
            @NonNull final TextInputLayout emailLayout,
            @NonNull final MaterialAutoCompleteTextView dropdownLanguages,
            @NonNull final TextInputLayout languageLayout,
            @NonNull final TextInputEditText inputEmail,
            @NonNull final CustomCheckbox cbChecked,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final TextView tvCheckbox) {
        this.submitButton = sendButton;
        this.dropdown = dropdownLanguages;
        this.dropdownLayout = languageLayout;
        this.inputField = inputEmail;
        this.checkbox = cbChecked;
        this.progressLayout = progressLayout;
        // The checkbox caption view is the one exposed as messageText.
        this.messageText = tvCheckbox;
    }

}
