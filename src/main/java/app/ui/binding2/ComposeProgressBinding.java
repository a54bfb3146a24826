/*
 * Plain holder for two ComposeViews, a button, a progress layout, four text views and a plain
 * View, all assigned in the constructor; it has no inflate, bind or root accessor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.bravenor.ui.view.ProgressLayout;

public final class ComposeProgressBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ComposeView descBulletView;
    /**
     * Typed as plain View, so any view class can be passed.
     */
    @NonNull
    public final View stepView;



    /**
     * Positional arguments map as textView to titleText, textView2 to descriptionText and
     * textView3 to footerText; the last three arguments are named after the fields they fill.
     */
    public ComposeProgressBinding(@NonNull ComposeView composeView, @NonNull TextView textView, @NonNull Button button, @NonNull ProgressLayout progressLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView descView, @NonNull ComposeView descBulletView, @NonNull View stepView) {
        this.stepView = stepView;
        this.descBulletView = descBulletView;
        this.descView = descView;
        this.composeView = composeView;
        this.titleText = textView;
        this.actionButton = button;
        this.progressLayout = progressLayout;
        this.descriptionText = textView2;
        this.footerText = textView3;
    }
}
