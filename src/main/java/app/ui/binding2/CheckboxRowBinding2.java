/*
 * Holds a MaterialCheckBox and its TextView label exactly as passed to the constructor. It
 * inflates and looks up nothing itself, so the caller must supply both views.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckboxRowBinding2 {
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView label;

    public CheckboxRowBinding2(@NonNull MaterialCheckBox checkBox, @NonNull TextView label) {
        this.checkBox = checkBox;
        this.label = label;
    }
}
