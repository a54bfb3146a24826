/*
 * Holds four views of an input form: email and password layouts, a submit button and a progress
 * layout. Every value arrives through the constructor, because nothing here inflates a layout or
 * looks views up.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

/**
 * With no bind or inflate method, the caller must find the views itself and pass them in.
 */
public final class InputFormBinding3 {
    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    public InputFormBinding3(@NonNull TextInputLayout emailLayout,
            @NonNull TextInputEditText emailInput, @NonNull Button submitButton,
            @NonNull ProgressLayout progressLayout, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordInput) {
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.progressLayout = progressLayout;
        this.passwordLayout = passwordLayout;
    }
}
