package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a card with a title, text, one button and two further text views.
 */
public final class SixTextCardBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Five TextView-like arguments are positional; titleText, textView, gtcText and ipText become
     * firstText through fourthText.
     */
    public SixTextCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView textView, @NonNull MaterialButton createButton, @NonNull TextView gtcText,
            @NonNull TextView ipText) {
        this.rootLayout = rootLayout;
        this.firstText = titleText;
        this.secondText = textView;
        this.actionButton = createButton;
        this.thirdText = gtcText;
        this.fourthText = ipText;
    }
}
