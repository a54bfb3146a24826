package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewBinding for a divider + text row layout.
 */
public final class ItemRowBinding {

    @NonNull public final ConstraintLayout rowContainer;
    @NonNull public final TextView rowText;
    @NonNull public final View dividerView;

    /**
     * Arguments are stored as given, in the same order as the fields.
     */
    public ItemRowBinding(@NonNull ConstraintLayout rowContainer,
            @NonNull TextView rowText,
            @NonNull View dividerView) {
        this.rowContainer = rowContainer;
        this.rowText = rowText;
        this.dividerView = dividerView;
    }
}
