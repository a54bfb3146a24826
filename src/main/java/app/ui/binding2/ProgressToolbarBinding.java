package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Exposes only the progress layout.
 */
public final class ProgressToolbarBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * textView, activityChildToolbar and rvContainer are accepted but not stored.
     */
    public ProgressToolbarBinding(@NonNull TextView textView, @NonNull ProgressLayout progressLayout,
            @NonNull MaterialToolbar activityChildToolbar, @NonNull RecyclerView rvContainer) {
        this.progressLayout = progressLayout;
    }
}
