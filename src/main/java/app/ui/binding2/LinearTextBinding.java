package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Keeps a title and a linear container.
 */
public final class LinearTextBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * childToolbarTitle and toolbar are dropped; titleText is the second TextView argument, not
     * the first.
     */
    public LinearTextBinding(@NonNull TextView childToolbarTitle, @NonNull TextView titleText,
            @NonNull LinearLayout linearContainer, @NonNull MaterialToolbar toolbar) {
        this.titleText = titleText;
        this.linearContainer = linearContainer;
    }
}
