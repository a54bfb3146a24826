package app.ui.binding2;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Form step binding keeping the next button, input layout, texts, option group and progress
 * layout. The edit text, title, step bar and toolbar are dropped.
 */
public final class FormStepBinding {
    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView errorText;

    /**
     * Many arguments share the TextView type; title, label, hint and error are told apart only by
     * position, so callers must keep that order.
     */
    public FormStepBinding(@NonNull Button nextButton, @NonNull TextInputEditText inputText,
            @NonNull TextInputLayout inputLayout, @NonNull TextView titleText,
            @NonNull TextView labelText, @NonNull RadioGroup optionGroup,
            @NonNull TextView hintText, @NonNull ProgressLayout progressLayout,
            @NonNull StepBarView stepBar, @NonNull MaterialToolbar toolbar,
            @NonNull TextView errorText) {
        this.nextButton = nextButton;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.optionGroup = optionGroup;
        this.hintText = hintText;
        this.progressLayout = progressLayout;
        this.errorText = errorText;
    }
}
