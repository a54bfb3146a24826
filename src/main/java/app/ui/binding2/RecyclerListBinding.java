package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Keeps the root, progress layout and list; the toolbar argument is not stored.
 */
public final class RecyclerListBinding {
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root layout comes first, then the progress layout, then the list.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressLayout progressLayout, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar materialToolbar) {
        this.rootLayout = constraintLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }
}
