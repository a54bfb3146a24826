package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps a single text view as titleText.
 */
public final class TextBinding {
    @NonNull
    public final TextView titleText;

    public TextBinding(@NonNull TextView textView) {
        this.titleText = textView;
    }
}
