package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a row with an icon, a label and an action button, all stored.
 */
public final class IconButtonRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView labelText;

    /**
     * The label comes last in the arguments although it is named labelText.
     */
    public IconButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull MaterialButton actionButton, @NonNull TextView label) {
        this.rootLayout = rootView;
        this.iconImage = icon;
        this.actionButton = actionButton;
        this.labelText = label;
    }
}
