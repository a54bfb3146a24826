/*
 * Holds one text view passed to its constructor, stored as messageText; there is no inflate or
 * bind here.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MessageBinding {
    @NonNull
    public final TextView messageText;

    public MessageBinding(@NonNull final Button finishButton, @NonNull final TextView messageText,
            @NonNull final Button createAppButton) {
        this.messageText = messageText;
    }

}
