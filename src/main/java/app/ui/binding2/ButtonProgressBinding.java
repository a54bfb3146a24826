/*
 * Holds a screen's ProgressLayout in its one field; the constructor also takes three buttons and a
 * toolbar, but keeps none of them.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

public final class ButtonProgressBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    public ButtonProgressBinding(@NonNull Button buttonClose, @NonNull Button saveBtn, @NonNull Button loadBtn,
            @NonNull ProgressLayout progressLayout, @NonNull MaterialToolbar toolbar) {
        this.progressLayout = progressLayout;
    }
}
