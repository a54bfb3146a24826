/*
 * Pairs a RecyclerView with its ProgressLayout. The constructor takes the list first and the
 * progress layout second, the reverse of the field order.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.ui.view.ProgressLayout;

public final class ProgressRecyclerBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final RecyclerView listView;

    public ProgressRecyclerBinding(@NonNull RecyclerView listView, @NonNull ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
        this.listView = listView;
    }
}
