/*
 * Plain holder of a primary button and three text views, filled only by its constructor.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonTextsBinding {
    @NonNull
    public final TextView detailText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments map by position: the first Button becomes primaryButton, and the three TextViews
     * become titleText, subtitleText and detailText in that order.
     */
    public ButtonTextsBinding(@NonNull Button button, @NonNull Button button2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.primaryButton = button;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }
}
