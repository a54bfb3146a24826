package app.ui.binding2;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * Holds two RadioButtons; grouping and exclusive checking are left to their layout.
 */
public final class RadioPairBinding {
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    public RadioPairBinding(@NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}
