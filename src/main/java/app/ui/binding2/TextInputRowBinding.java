package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a labeled text input row: a label, a TextInputLayout and its TextInputEditText inside a
 * ConstraintLayout root.
 */
public final class TextInputRowBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText input;

    /**
     * label, inputLayout and input are expected to be children of rootView.
     */
    public TextInputRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
        @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText input) {
        this.rootView = rootView;
        this.label = label;
        this.inputLayout = inputLayout;
        this.input = input;
    }
}
