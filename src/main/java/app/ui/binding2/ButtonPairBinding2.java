package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

/**
 * Holds two buttons with no further relation stated here.
 */
public final class ButtonPairBinding2 {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    public ButtonPairBinding2(@NonNull Button firstButton, @NonNull Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
