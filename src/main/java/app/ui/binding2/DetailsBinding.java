package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Detail panel binding; all six views are kept and none may be null.
 */
public final class DetailsBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView statusText;

    /**
     * Argument order differs from field order: close button comes third and amount text fourth.
     */
    public DetailsBinding(@NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageButton closeButton, @NonNull TextView amountText,
            @NonNull Button actionButton, @NonNull TextView statusText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.amountText = amountText;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }
}
