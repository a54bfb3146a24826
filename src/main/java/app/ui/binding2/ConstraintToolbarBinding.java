/*
 * Holds a ConstraintLayout root and its progress view. The RecyclerView and toolbar given to the
 * constructor are accepted but not kept, so this object gives no access to the list.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

public final class ConstraintToolbarBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressLayout loadingView;

    public ConstraintToolbarBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView listView,
            @NonNull MaterialToolbar toolbar, @NonNull ProgressLayout loadingView) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
    }
}
