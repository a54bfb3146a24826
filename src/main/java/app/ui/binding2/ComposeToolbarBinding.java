package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of one layout; the RecyclerView argument is taken but not kept, so only the
 * compose view, content binding and toolbar are reachable.
 */
public final class ComposeToolbarBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ButtonTextBinding contentBinding;
    @NonNull
    public final MaterialToolbar toolbar;

    public ComposeToolbarBinding(@NonNull RecyclerView recyclerView, @NonNull ComposeView composeView, @NonNull ButtonTextBinding buttonTextBinding, @NonNull MaterialToolbar materialToolbar) {
        this.composeView = composeView;
        this.contentBinding = buttonTextBinding;
        this.toolbar = materialToolbar;
    }
}
