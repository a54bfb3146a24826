/*
 * Plain holder for two text views and a plain View, assigned in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View registerDescView;

    /**
     * The two TextView arguments fill titleText then valueText; registerDescView takes any View.
     */
    public TextPairBinding(@NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View registerDescView) {
        this.titleText = textView;
        this.valueText = textView2;
        this.registerDescView = registerDescView;
    }
}
