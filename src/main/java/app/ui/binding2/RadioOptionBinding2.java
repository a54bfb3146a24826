package app.ui.binding2;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Pairs a radio button with its separate label text view, so the label can be styled or clicked
 * apart from the radio itself.
 */
public final class RadioOptionBinding2 {
    @NonNull
    public final RadioButton optionRadio;

    @NonNull
    public final TextView optionLabel;

    public RadioOptionBinding2(@NonNull RadioButton optionRadio,
            @NonNull TextView optionLabel) {
        this.optionRadio = optionRadio;
        this.optionLabel = optionLabel;
    }
}
