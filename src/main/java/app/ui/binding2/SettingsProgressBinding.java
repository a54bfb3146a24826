/*
 * Plain holder for three settings rows and a progress layout, all set in the constructor; it has
 * no lookup or inflate code.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.SettingsRowView;

public final class SettingsProgressBinding {
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final SettingsRowView row1;
    @NonNull
    public final SettingsRowView row2;
    @NonNull
    public final SettingsRowView row3;

    /**
     * The three SettingsRowView arguments fill row1, row2 and row3 in order.
     */
    public SettingsProgressBinding(@NonNull TextView textView, @NonNull SettingsRowView settingsRowView, @NonNull SettingsRowView settingsRowView2, @NonNull SettingsRowView settingsRowView3, @NonNull ProgressLayout progressLayout, @NonNull MaterialToolbar materialToolbar) {
        this.row1 = settingsRowView;
        this.row2 = settingsRowView2;
        this.row3 = settingsRowView3;
        // progressLayout is the fifth argument, after the three rows.
        this.progressLayout = progressLayout;
    }
}
