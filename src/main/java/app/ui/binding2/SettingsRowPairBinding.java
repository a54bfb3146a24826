package app.ui.binding2;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.SettingsRowView;

/**
 * Exposes two of the seven settings rows it receives.
 */
public final class SettingsRowPairBinding {
    @NonNull
    public final SettingsRowView firstSettingsRow;

    @NonNull
    public final SettingsRowView secondSettingsRow;

    public SettingsRowPairBinding(@NonNull SettingsRowView root, @NonNull SettingsRowView about,
            @NonNull SettingsRowView contactUs, @NonNull SettingsRowView deleteAccount,
            @NonNull SettingsRowView faq, @NonNull SettingsRowView followSeminar,
            @NonNull SettingsRowView mt5) {
        // Only the first (root) and the sixth (followSeminar) arguments are kept; the other rows
        // are not reachable from this binding.
        this.firstSettingsRow = root;
        this.secondSettingsRow = followSeminar;
    }
}
