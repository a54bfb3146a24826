package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.ui.view.CustomCheckbox;

/**
 * Binds a checkbox row; the root passed as rootView is stored as rootLayout.
 */
public final class CheckboxRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomCheckbox checkbox;

    public CheckboxRowBinding(@NonNull ConstraintLayout rootView, @NonNull CustomCheckbox checkbox) {
        this.rootLayout = rootView;
        this.checkbox = checkbox;
    }
}
