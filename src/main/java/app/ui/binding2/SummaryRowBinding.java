/*
 * Holds a ConstraintLayout root with a label and a value text, all passed to the constructor;
 * label becomes titleText and value becomes valueText.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryRowBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public SummaryRowBinding(@NonNull final ConstraintLayout rootOld,
            @NonNull final TextView label,
            @NonNull final TextView value) {
        this.root = rootOld;
        this.titleText = label;
        this.valueText = value;
    }

}
