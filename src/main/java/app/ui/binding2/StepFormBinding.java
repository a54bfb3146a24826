package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Holds the buttons, progress layout and step bar of a multi-step form.
 */
public final class StepFormBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final StepBarView stepBar;

    @NonNull
    public final Button thirdButton;

    /**
     * firstButton is stored as primaryButton and secondButton as secondaryButton. Keep the button
     * arguments in this order, since all three share a type.
     */
    public StepFormBinding(@NonNull final Button firstButton,
            @NonNull final RecyclerView recyclerView,
            @NonNull final RecyclerView innerRecyclerView,
            @NonNull final Button secondButton,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final StepBarView stepBar,
            @NonNull final Button thirdButton,
            @NonNull final MaterialToolbar topAppBar) {
        this.primaryButton = firstButton;
        this.secondaryButton = secondButton;
        this.progressLayout = progressLayout;
        this.stepBar = stepBar;
        this.thirdButton = thirdButton;
    }

}
