package app.ui.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a card whose root is a ConstraintLayout.
 */
public final class ProgressCardBinding {
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton actionButton;

    public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
            @NonNull ProgressBar progressBar, @NonNull MaterialButton actionButton) {
        // The root view passed in is exposed as cardContainer rather than under its parameter
        // name.
        this.cardContainer = rootView;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }
}
