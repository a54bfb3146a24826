package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Only progressLayout is kept as a field.
 */
public final class ProgressBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Every argument must be non-null, even though only progressLayout becomes a field.
     */
    public ProgressBinding(@NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
        @NonNull ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }
}
