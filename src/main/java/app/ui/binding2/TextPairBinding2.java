package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Plain holder for two TextViews; it takes no root view and does no lookup.
 */
public final class TextPairBinding2 {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextPairBinding2(@NonNull TextView firstText, @NonNull TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
