package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an icon, a label and their ConstraintLayout root.
 */
public final class ImageRowBinding2 {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    /**
     * The argument order (icon, label, root) differs from the field order; keep call sites in
     * argument order.
     */
    public ImageRowBinding2(@NonNull ImageView iconImage, @NonNull TextView label,
        @NonNull ConstraintLayout root) {
        this.iconImage = iconImage;
        this.root = root;
        this.label = label;
    }
}
