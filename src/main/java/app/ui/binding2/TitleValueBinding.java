package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a title and value pair of TextViews.
 */
public final class TitleValueBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * labelText becomes titleText.
     */
    public TitleValueBinding(@NonNull final TextView labelText, @NonNull final TextView valueText) {
        this.titleText = labelText;
        this.valueText = valueText;
    }

}
