/*
 * Plain holder for a title text, a description text and a progress layout, all set in the
 * constructor; it has no lookup or inflate code.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.ProgressLayout;

public final class ProgressTextBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The first TextView argument becomes titleText and the second descriptionText.
     */
    public ProgressTextBinding(@NonNull Button button, @NonNull ImageButton imageButton, @NonNull TextView textView, @NonNull Button button2, @NonNull ProgressLayout progressLayout, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.titleText = textView;
        this.progressLayout = progressLayout;
        this.descriptionText = textView2;
    }
}
