package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a RecyclerView layout with a toolbar.
 */
public final class ProgressListBinding {

    @NonNull public final ProgressLayout progressLayout;

    /**
     * Only progressLayout, the last argument, is kept. The RecyclerView and toolbar are accepted
     * but unreachable through this binding.
     */
    public ProgressListBinding(@NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar,
            @NonNull ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }
}
