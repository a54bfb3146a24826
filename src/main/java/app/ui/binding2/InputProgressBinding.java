/*
 * Holds a text input, its layout, a progress layout and a button, all supplied by the caller;
 * there is no inflate or bind here.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class InputProgressBinding {
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final Button actionButton;

    /**
     * firstButton and toolbar are taken but dropped; only the second Button argument
     * becomes actionButton.
     */
    public InputProgressBinding(@NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputField,
            @NonNull ProgressLayout progressLayout, @NonNull Button firstButton,
            @NonNull Button actionButton, @NonNull MaterialToolbar toolbar) {
        this.inputLayout = inputLayout;
        // The inputField parameter is stored in the field named input.
        this.input = inputField;
        this.progressLayout = progressLayout;
        this.actionButton = actionButton;
    }
}
