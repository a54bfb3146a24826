/*
 * Keeps a RecyclerView and a ProgressLayout passed to its constructor in final fields. The
 * constructor takes the list first, while the fields declare the progress layout first.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.ui.view.ProgressLayout;

public final class ProgressListBinding3 {
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ProgressListBinding3(@NonNull RecyclerView recyclerView,
        @NonNull ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }

}
