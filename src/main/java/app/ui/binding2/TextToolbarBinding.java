package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Pairs a title TextView with the toolbar, storing both.
 */
public final class TextToolbarBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    public TextToolbarBinding(@NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
