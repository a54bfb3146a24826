package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.bottomsheet.BottomSheetRowView;

/**
 * Holds a bottom sheet title and three rows.
 */
public final class BottomSheetBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final BottomSheetRowView rowOne;

    @NonNull
    public final BottomSheetRowView rowTwo;

    @NonNull
    public final BottomSheetRowView rowThree;

    /**
     * The first TextView becomes titleText. The rows map in order: update email to rowOne, change
     * password to rowTwo, delete account to rowThree.
     */
    public BottomSheetBinding(@NonNull final TextView textView,
            @NonNull final TextView textView2,
            @NonNull final BottomSheetRowView rowUpdateEmail,
            @NonNull final BottomSheetRowView rowChangePassword,
            @NonNull final BottomSheetRowView rowDeleteAccount) {
        this.titleText = textView;
        this.rowOne = rowUpdateEmail;
        this.rowTwo = rowChangePassword;
        this.rowThree = rowDeleteAccount;
    }

}
