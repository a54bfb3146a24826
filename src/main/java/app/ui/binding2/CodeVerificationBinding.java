package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.CodeEditText;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds a code entry field, its texts, an error text, a group, and two buttons.
 */
public final class CodeVerificationBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final CodeEditText codeInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final Group group;

    @NonNull
    public final Button secondButton;

    /**
     * positiveButton becomes firstButton and sendAgainButton becomes secondButton. messageText
     * becomes subtitleText and errorMessage becomes errorText. With four Button arguments, order
     * is the only guard against mix-ups.
     */
    public CodeVerificationBinding(@NonNull final Button positiveButton,
            @NonNull final CodeEditText codeEditText, @NonNull final TextView titleText,
            @NonNull final TextView messageText, @NonNull final ProgressLayout progressLayout,
            @NonNull final Button loadingButton, @NonNull final Button negativeButton,
            @NonNull final TextView errorMessage, @NonNull final Group group,
            @NonNull final Button sendAgainButton, @NonNull final MaterialToolbar topAppBar) {
        this.firstButton = positiveButton;
        this.codeInput = codeEditText;
        this.titleText = titleText;
        this.subtitleText = messageText;
        this.progressLayout = progressLayout;
        this.errorText = errorMessage;
        this.group = group;
        this.secondButton = sendAgainButton;
    }

}
