package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.ui.view.ProgressLayout;

/**
 * Keeps all six views of a progress form with positive and negative buttons.
 */
public final class ProgressFormBinding2 {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The first button argument becomes positiveButton and the second negativeButton.
     */
    public ProgressFormBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ProgressLayout progressLayout, @NonNull Button button, @NonNull Button button2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.messageText = textView2;
        this.progressLayout = progressLayout;
        this.positiveButton = button;
        this.negativeButton = button2;
    }
}
