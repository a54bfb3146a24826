package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.ui.view.CustomRadioButton;

/**
 * Pairs the root constraint layout with its single custom radio button.
 */
public final class RadioLayoutBinding {
    @NonNull
    public final CustomRadioButton radioButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RadioLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CustomRadioButton customRadioButton) {
        this.rootLayout = constraintLayout;
        this.radioButton = customRadioButton;
    }
}
