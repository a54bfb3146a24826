package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a progress layout with a heading pair (title + subtitle)
 * and a pair of buttons.
 */
public final class ProgressPairBinding {

    @NonNull public final ConstraintLayout rootContainer;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final Button primaryButton;
    @NonNull public final Button secondaryButton;

    /**
     * Arguments map one to one onto the fields in the same order. The two Buttons and the two
     * TextViews share types, so swapping either pair compiles but binds the wrong view.
     */
    public ProgressPairBinding(@NonNull ConstraintLayout rootContainer,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ProgressLayout progressLayout,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressLayout = progressLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
