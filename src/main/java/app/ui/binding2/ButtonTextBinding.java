package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Pairs one button with one text view, stored exactly as passed in.
 */
public final class ButtonTextBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;

    public ButtonTextBinding(@NonNull Button button, @NonNull TextView textView) {
        this.actionButton = button;
        this.messageText = textView;
    }
}
