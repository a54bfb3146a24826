/*
 * Holds a ConstraintLayout row with its TextView label and RadioButton, all supplied by the
 * caller. There is no inflate, bind or getRoot, so the rootView field is the way to reach the row.
 */
package app.ui.binding2;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioRowBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final RadioButton radio;

    public RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
        @NonNull RadioButton radio) {
        this.rootView = rootView;
        this.label = label;
        this.radio = radio;
    }
}
