/*
 * Holds a submit button, a progress layout and a text input layout, all supplied by the caller.
 * The constructor also takes the input field and a toolbar but keeps neither.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class ProgressFormBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    public ProgressFormBinding(@NonNull Button submitButton, @NonNull ProgressLayout progressLayout,
            @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.submitButton = submitButton;
        this.progressLayout = progressLayout;
        this.inputLayout = inputLayout;
    }
}
