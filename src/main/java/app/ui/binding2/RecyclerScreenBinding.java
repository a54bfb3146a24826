/*
 * Holds a progress layout, a recycler view and two buttons supplied through its constructor; there
 * is no inflate or bind here.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.ui.view.ProgressLayout;

public final class RecyclerScreenBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * positiveButton becomes firstButton and negativeButton becomes secondButton; as both are
     * Buttons, swapped arguments would compile.
     */
    public RecyclerScreenBinding(@NonNull final ProgressLayout progressLayout,
            @NonNull final RecyclerView recyclerView, @NonNull final Button positiveButton,
            @NonNull final Button negativeButton) {
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.firstButton = positiveButton;
        this.secondButton = negativeButton;
    }

}
