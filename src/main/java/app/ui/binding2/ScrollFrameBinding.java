/*
 * Holds a NestedScrollView and a FrameLayout, taken from messagesScrollView and mainContentFrame;
 * the button passed first to the constructor is not kept.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public final class ScrollFrameBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout frameLayout;

    public ScrollFrameBinding(@NonNull Button firstButton, @NonNull NestedScrollView messagesScrollView,
            @NonNull FrameLayout mainContentFrame) {
        this.scrollView = messagesScrollView;
        this.frameLayout = mainContentFrame;
    }
}
