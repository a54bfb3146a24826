package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewBinding for an image+label row layout.
 */
public final class ImageRowBinding {

    @NonNull public final ConstraintLayout rowContainer;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView labelText;

    /**
     * The container comes last in the arguments but is declared first among the fields. Callers
     * must pass it third.
     */
    public ImageRowBinding(@NonNull ImageView iconImage,
            @NonNull TextView labelText,
            @NonNull ConstraintLayout rowContainer) {
        this.rowContainer = rowContainer;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
