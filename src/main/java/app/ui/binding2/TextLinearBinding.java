package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a label and a LinearLayout container passed in by the caller.
 */
public final class TextLinearBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout container;

    public TextLinearBinding(@NonNull TextView label, @NonNull LinearLayout container) {
        this.label = label;
        this.container = container;
    }
}
