package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for a single input field layout.
 */
public final class InputFieldBinding {

    @NonNull public final Button actionButton;
    @NonNull public final TextInputEditText inputEdit;
    @NonNull public final TextInputLayout inputLayout;

    /**
     * The toolbar is accepted but not stored. Only the button and the input pair stay reachable.
     */
    public InputFieldBinding(@NonNull Button actionButton,
            @NonNull TextInputEditText inputEdit,
            @NonNull TextInputLayout inputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.actionButton = actionButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }
}
