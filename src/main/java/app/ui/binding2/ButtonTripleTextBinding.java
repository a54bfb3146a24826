/*
 * Plain holder for an action button and three text views, set once in the constructor; it has no
 * bind or inflate of its own.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

public final class ButtonTripleTextBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The three TextView arguments fill titleText, subtitleText and footerText in that order.
     */
    public ButtonTripleTextBinding(@NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MaterialToolbar materialToolbar) {
        this.actionButton = button;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }
}
