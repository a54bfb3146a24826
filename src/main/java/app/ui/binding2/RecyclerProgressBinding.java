package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.ui.view.ProgressLayout;

/**
 * Pairs a list with its progress layout; the RecyclerView is the first argument.
 */
public final class RecyclerProgressBinding {
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerProgressBinding(@NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout) {
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
    }
}
