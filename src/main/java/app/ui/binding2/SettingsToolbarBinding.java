package app.ui.binding2;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.SettingsRowView;

/**
 * Keeps a single settings row out of the views passed in.
 */
public final class SettingsToolbarBinding {
    @NonNull
    public final SettingsRowView settingsRow;

    /**
     * Only the third argument is stored; firstSettingsRow and toolbar are ignored.
     */
    public SettingsToolbarBinding(@NonNull SettingsRowView firstSettingsRow, @NonNull MaterialToolbar toolbar,
            @NonNull SettingsRowView settingsRow) {
        this.settingsRow = settingsRow;
    }
}
