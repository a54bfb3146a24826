package app.ui.binding2;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.SettingsRowView;

/**
 * Holds two settings rows.
 */
public final class SettingsBinding {
    @NonNull
    public final SettingsRowView firstRow;

    @NonNull
    public final SettingsRowView secondRow;

    /**
     * readApplication becomes firstRow and goSettings becomes secondRow. Both share a type, so
     * order matters.
     */
    public SettingsBinding(@NonNull final SettingsRowView readApplication,
            @NonNull final SettingsRowView goSettings) {
        this.firstRow = readApplication;
        this.secondRow = goSettings;
    }

}
