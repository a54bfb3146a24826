package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a layout with three switch rows and an action button.
 */
public final class ProgressButtonBinding {

    /**
     * The three switch rows share a type, so their positions in the call decide which is first,
     * second or third.
     */
    @NonNull public final SwitchRowBinding firstSelector;
    @NonNull public final Button actionButton;
    @NonNull public final SwitchRowBinding secondSelector;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final SwitchRowBinding thirdSelector;

    /**
     * titleText and toolbar are accepted but not stored.
     */
    public ProgressButtonBinding(@NonNull SwitchRowBinding firstSelector,
            @NonNull Button actionButton,
            @NonNull SwitchRowBinding secondSelector,
            @NonNull TextView titleText,
            @NonNull ProgressLayout progressLayout,
            @NonNull SwitchRowBinding thirdSelector,
            @NonNull MaterialToolbar toolbar) {
        this.firstSelector = firstSelector;
        this.actionButton = actionButton;
        this.secondSelector = secondSelector;
        this.progressLayout = progressLayout;
        this.thirdSelector = thirdSelector;
    }
}
