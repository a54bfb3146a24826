package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an image and a label under a ConstraintLayout root.
 */
public final class HeaderBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelText;

    /**
     * The root comes last here, unlike most bindings, so callers must not pass it first.
     */
    public HeaderBinding(@NonNull final ImageView imageView, @NonNull final TextView labelText,
            @NonNull final ConstraintLayout root) {
        this.root = root;
        this.imageView = imageView;
        this.labelText = labelText;
    }

}
