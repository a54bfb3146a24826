package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a screen layout with a toolbar.
 */
public final class ToolbarScreenBinding {

    @NonNull public final Button firstButton;
    @NonNull public final ConstraintLayout contentContainer;
    @NonNull public final Button secondButton;
    @NonNull public final ItemCardBinding firstSelector;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final ConstraintLayout footerContainer;
    @NonNull public final ItemCardBinding secondSelector;
    @NonNull public final MaterialToolbar toolbar;

    /**
     * Seven TextViews are accepted and none are stored. Only the buttons, containers, selectors,
     * progress layout and toolbar remain reachable.
     */
    public ToolbarScreenBinding(@NonNull Button firstButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView messageText,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView captionText,
            @NonNull TextView bottomText,
            @NonNull ConstraintLayout contentContainer,
            @NonNull Button secondButton,
            @NonNull ItemCardBinding firstSelector,
            @NonNull ProgressLayout progressLayout,
            @NonNull ConstraintLayout footerContainer,
            @NonNull ItemCardBinding secondSelector,
            @NonNull MaterialToolbar toolbar) {
        this.firstButton = firstButton;
        this.contentContainer = contentContainer;
        this.secondButton = secondButton;
        this.firstSelector = firstSelector;
        this.progressLayout = progressLayout;
        this.footerContainer = footerContainer;
        this.secondSelector = secondSelector;
        // Unlike most bindings here, this one keeps its toolbar.
        this.toolbar = toolbar;
    }
}
