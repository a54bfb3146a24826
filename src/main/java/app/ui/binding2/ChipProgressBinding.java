/*
 * Holds the views of a screen with a Compose header, a chip, a progress layout, two texts and two
 * buttons. There is no inflate or bind here: the caller supplies every view, and the constructor
 * keeps eight of its nine arguments but not the toolbar.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.bravenor.ui.view.ProgressLayout;

public final class ChipProgressBinding {
    @NonNull
    public final ComposeView composeHeader;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button viewBeldeVanButton;

    /**
     * toolbar sits between primaryText and secondaryText in the parameter list, so callers must
     * pass it in that position even though it is not kept.
     */
    public ChipProgressBinding(@NonNull ComposeView composeHeader, @NonNull ConstraintLayout contentContainer,
            @NonNull Chip chip, @NonNull ProgressLayout progressLayout, @NonNull TextView primaryText,
            @NonNull MaterialToolbar toolbar, @NonNull TextView secondaryText, @NonNull Button resetButton,
            @NonNull Button viewBeldeVanButton) {
        this.composeHeader = composeHeader;
        this.contentContainer = contentContainer;
        this.chip = chip;
        this.progressLayout = progressLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.resetButton = resetButton;
        this.viewBeldeVanButton = viewBeldeVanButton;
    }
}
