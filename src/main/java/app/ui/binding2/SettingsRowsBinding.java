package app.ui.binding2;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.SettingsRowView;

/**
 * Holds fourteen settings rows; the field numbers follow constructor argument order, not
 * declaration order, so row10 is declared before row2 but is the tenth argument.
 */
public final class SettingsRowsBinding {
    @NonNull
    public final SettingsRowView row1;
    @NonNull
    public final SettingsRowView row10;
    @NonNull
    public final SettingsRowView row11;
    @NonNull
    public final SettingsRowView row12;
    @NonNull
    public final SettingsRowView row13;
    @NonNull
    public final SettingsRowView row14;
    @NonNull
    public final SettingsRowView row2;
    @NonNull
    public final SettingsRowView row3;
    @NonNull
    public final SettingsRowView row4;
    @NonNull
    public final SettingsRowView row5;
    @NonNull
    public final SettingsRowView row6;
    @NonNull
    public final SettingsRowView row7;
    @NonNull
    public final SettingsRowView row8;
    @NonNull
    public final SettingsRowView row9;

    /**
     * Arguments bind one to one: row1 is the first argument and row14 the last.
     */
    public SettingsRowsBinding(@NonNull SettingsRowView row1, @NonNull SettingsRowView row2, @NonNull SettingsRowView row3, @NonNull SettingsRowView row4, @NonNull SettingsRowView row5, @NonNull SettingsRowView row6, @NonNull SettingsRowView row7, @NonNull SettingsRowView row8, @NonNull SettingsRowView row9, @NonNull SettingsRowView row10, @NonNull SettingsRowView row11, @NonNull SettingsRowView row12, @NonNull SettingsRowView row13, @NonNull SettingsRowView row14) {
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
    }
}
