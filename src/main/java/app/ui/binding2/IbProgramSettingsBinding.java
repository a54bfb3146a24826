package app.ui.binding2;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.IbProgramView;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.SettingsRowView;

/**
 * Binding for a settings screen with an IbProgramView, several settings rows and a progress
 * layout.
 */
public final class IbProgramSettingsBinding {
    @NonNull
    public final SettingsRowView firstSettingsRow;

    @NonNull
    public final IbProgramView ibProgramView;

    @NonNull
    public final SettingsRowView secondSettingsRow;

    @NonNull
    public final SettingsRowView thirdSettingsRow;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final SettingsRowView fourthSettingsRow;

    /**
     * optOutPdf and toolbar are accepted but not stored.
     */
    public IbProgramSettingsBinding(@NonNull SettingsRowView root, @NonNull IbProgramView ibSection,
            @NonNull SettingsRowView optOutPdf, @NonNull SettingsRowView optOutEmail,
            @NonNull SettingsRowView paidCommission, @NonNull ProgressLayout progress,
            @NonNull SettingsRowView text, @NonNull MaterialToolbar toolbar) {
        this.firstSettingsRow = root;
        this.ibProgramView = ibSection;
        // The field numbering skips optOutPdf: secondSettingsRow is optOutEmail, thirdSettingsRow
        // is paidCommission and fourthSettingsRow is text.
        this.secondSettingsRow = optOutEmail;
        this.thirdSettingsRow = paidCommission;
        this.progressLayout = progress;
        this.fourthSettingsRow = text;
    }
}
