package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Binding for a chip over a Compose content area with a title and progress layout.
 */
public final class ChipComposeBinding {
    @NonNull
    public final Chip chip;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ComposeView composeContent;

    /**
     * toolbar is accepted but not stored; composeContent is the last argument.
     */
    public ChipComposeBinding(@NonNull Chip chip, @NonNull ProgressLayout progressLayout,
            @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull ComposeView composeContent) {
        this.chip = chip;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.composeContent = composeContent;
    }
}
