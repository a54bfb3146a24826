package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Only four of the eight arguments are kept; the image button, toolbar, edit text and first
 * TextInputLayout are dropped.
 */
public final class DropdownFormBinding3 {
    @NonNull
    public final AutoCompleteTextView dropdownInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final Button submitButton;

    public DropdownFormBinding3(@NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout textInputLayout, @NonNull Button button, @NonNull ImageButton imageButton, @NonNull ProgressLayout progressLayout, @NonNull MaterialToolbar materialToolbar, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout2) {
        this.dropdownInput = autoCompleteTextView;
        this.submitButton = button;
        this.progressLayout = progressLayout;
        // inputLayout takes the second TextInputLayout, the last argument, not the first.
        this.inputLayout = textInputLayout2;
    }
}
