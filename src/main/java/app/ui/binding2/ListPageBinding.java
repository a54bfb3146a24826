package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds a title, a list and a progress layout.
 */
public final class ListPageBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * header, a TextView, is stored as titleText. recyclerView and progressLayout keep their
     * names.
     */
    public ListPageBinding(@NonNull final AppBarLayout appBarLayout, @NonNull final TextView header,
            @NonNull final RecyclerView recyclerView,
            @NonNull final NestedScrollView nestedScrollView,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar) {
        this.titleText = header;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
    }

}
