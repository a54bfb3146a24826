package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.SettingsActionButton;

/**
 * Keeps the action button, Compose content, progress layout and toolbar.
 */
public final class SettingsActionTabBinding {
    @NonNull
    public final SettingsActionButton actionButton;

    @NonNull
    public final ComposeView composeContent;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * tabs and viewpagerContainer are accepted but not stored, so tab and pager wiring cannot go
     * through this binding.
     */
    public SettingsActionTabBinding(@NonNull SettingsActionButton actionButton, @NonNull ComposeView composeContent,
            @NonNull ProgressLayout progress, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewpagerContainer) {
        this.actionButton = actionButton;
        this.composeContent = composeContent;
        this.progressLayout = progress;
        this.toolbar = toolbar;
    }
}
