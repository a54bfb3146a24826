/*
 * Wraps one CustomCheckbox passed in by the caller; the two TextView arguments come first, so the
 * checkbox must be the third.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.CustomCheckbox;

/**
 * ViewBinding for a checkbox layout.
 */
public final class CheckboxBinding {

    @NonNull public final CustomCheckbox checkbox;

    public CheckboxBinding(@NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull CustomCheckbox checkbox) {
        this.checkbox = checkbox;
    }
}
