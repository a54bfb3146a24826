package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Pairs a compose view with the toolbar, both stored as passed.
 */
public final class ComposeAppBarBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ComposeAppBarBinding(@NonNull ComposeView composeView, @NonNull MaterialToolbar materialToolbar) {
        this.composeView = composeView;
        this.toolbar = materialToolbar;
    }
}
