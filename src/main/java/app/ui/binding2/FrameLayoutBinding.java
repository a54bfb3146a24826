package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * ViewBinding for a simple frame-based container layout.
 */
public final class FrameLayoutBinding {

    @NonNull public final FrameLayout frameContainer;
    @NonNull public final TextView labelText;

    /**
     * Both arguments are stored unchanged and in the order given.
     */
    public FrameLayoutBinding(@NonNull FrameLayout frameContainer,
            @NonNull TextView labelText) {
        this.frameContainer = frameContainer;
        this.labelText = labelText;
    }
}
