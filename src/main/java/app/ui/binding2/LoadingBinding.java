package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.ProgressLayout;

/**
 * Only the progress layout is kept from this loading view.
 */
public final class LoadingBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * progressLayout is the last argument, after two TextViews and a Button.
     */
    public LoadingBinding(@NonNull final TextView errorText, @NonNull final TextView textView,
            @NonNull final Button tryAgainButton,
            @NonNull final ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

}
