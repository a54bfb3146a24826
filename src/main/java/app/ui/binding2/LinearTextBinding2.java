package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds two TextViews in a LinearLayout root.
 */
public final class LinearTextBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Arguments are stored as given; both texts are expected to be children of rootView.
     */
    public LinearTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView firstText,
        @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
