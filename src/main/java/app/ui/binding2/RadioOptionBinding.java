/*
 * Holds a radio option row: two ConstraintLayouts, a button, an options container, a label and a
 * radio button. Every constructor argument is kept under a new name: layout becomes contentLayout,
 * btnEdit becomes closeButton, editForm becomes optionsContainer, mt5Label becomes labelText and
 * rbNew becomes radioButton.
 */
package app.ui.binding2;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioOptionBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioButton radioButton;

    public RadioOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull ImageButton btnEdit, @NonNull LinearLayout editForm, @NonNull TextView mt5Label,
            @NonNull RadioButton rbNew) {
        this.rootLayout = rootView;
        this.contentLayout = layout;
        this.closeButton = btnEdit;
        this.optionsContainer = editForm;
        this.labelText = mt5Label;
        this.radioButton = rbNew;
    }
}
