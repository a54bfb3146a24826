/*
 * Exposes the progress layout handed to its constructor as its one public field. Nothing here
 * inflates or binds, so the caller must find the views and pass them in.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

public final class ProgressBinding2 {
    @NonNull
    public final ProgressLayout progressLayout;

    public ProgressBinding2(@NonNull HeaderBinding header, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView messageText,
            @NonNull TextView captionText, @NonNull TextView hintText, @NonNull TextView labelText,
            @NonNull TextView valueText, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull TextView statusText,
            @NonNull ProgressLayout progressLayout, @NonNull MaterialToolbar toolbar,
            @NonNull TextView footerText) {
        this.progressLayout = progressLayout;
    }
}
