package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds a dropdown, an action button, an input layout and a progress layout.
 */
public final class InputFormBinding {
    @NonNull
    public final MaterialAutoCompleteTextView dropdown;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * The first TextInputLayout argument is not the one stored. inputLayout, the fourth argument,
     * becomes the field, so the two must not be swapped.
     */
    public InputFormBinding(@NonNull final TextInputLayout layoutSearchCompany,
            @NonNull final MaterialAutoCompleteTextView dropdownTypeComplaint,
            @NonNull final Button searchButton,
            @NonNull final TextInputLayout inputLayout,
            @NonNull final TextInputEditText queryInput,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar) {
        this.dropdown = dropdownTypeComplaint;
        this.actionButton = searchButton;
        this.inputLayout = inputLayout;
        this.progressLayout = progressLayout;
    }

}
