package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a label and value pair inside a LinearLayout container.
 */
public final class RowBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * labelFrom becomes titleText and valueFrom becomes valueText.
     */
    public RowBinding(@NonNull final LinearLayout containerFrom, @NonNull final TextView labelFrom,
            @NonNull final TextView valueFrom) {
        this.container = containerFrom;
        this.titleText = labelFrom;
        this.valueText = valueFrom;
    }

}
