package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Only the action button survives construction; title, input, step bar and toolbar are accepted
 * but not stored.
 */
public final class SingleButtonBinding {
    @NonNull
    public final Button actionButton;

    public SingleButtonBinding(@NonNull TextView titleText, @NonNull Button actionButton,
            @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
            @NonNull StepBarView stepBar, @NonNull MaterialToolbar toolbar) {
        this.actionButton = actionButton;
    }
}
