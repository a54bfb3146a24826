package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.ui.view.ProgressLayout;

/**
 * Keeps a button, a list and a progress layout, each stored as passed.
 */
public final class ButtonRecyclerProgressBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ButtonRecyclerProgressBinding(@NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout) {
        this.actionButton = button;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
    }
}
