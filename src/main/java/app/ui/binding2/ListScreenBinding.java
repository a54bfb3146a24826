package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds a list and a toolbar for a list screen.
 */
public final class ListScreenBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * filterList is stored as list and topAppBar as toolbar.
     */
    public ListScreenBinding(@NonNull final RecyclerView filterList,
            @NonNull final SearchView searchView,
            @NonNull final MaterialToolbar topAppBar) {
        this.list = filterList;
        this.toolbar = topAppBar;
    }

}
