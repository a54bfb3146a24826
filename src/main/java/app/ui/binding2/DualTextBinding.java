package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds two text views: the first argument is the title, the second the value.
 */
public final class DualTextBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    public DualTextBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.titleText = textView;
        this.valueText = textView2;
    }
}
