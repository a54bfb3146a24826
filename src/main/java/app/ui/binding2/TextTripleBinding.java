/*
 * Holds three TextViews passed in by the caller, each kept under the same name as its parameter;
 * there is no inflate or bind.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextTripleBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public TextTripleBinding(@NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
