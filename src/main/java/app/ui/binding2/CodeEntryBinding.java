package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.CodeEditText;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a code entry layout.
 */
public final class CodeEntryBinding {

    @NonNull public final TextView titleText;
    @NonNull public final CodeEditText codeInput;
    @NonNull public final TextView hintText;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final TextView footerText;

    /**
     * Arguments differ in order from the fields. subtitleText, the fourth argument, and the
     * toolbar are accepted but not stored. The three stored TextViews share a type, so their
     * positions must match.
     */
    public CodeEntryBinding(@NonNull TextView titleText,
            @NonNull CodeEditText codeInput,
            @NonNull TextView hintText,
            @NonNull TextView subtitleText,
            @NonNull ProgressLayout progressLayout,
            @NonNull TextView footerText,
            @NonNull MaterialToolbar toolbar) {
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.progressLayout = progressLayout;
        this.footerText = footerText;
    }
}
