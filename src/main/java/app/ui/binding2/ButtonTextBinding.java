/*
 * Holds the action button and message text found inside a given view; it has no inflate or root
 * accessor and is built by calling bind on an already inflated view, as ComposeToolbarBinding does
 * for one of its children.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

public final class ButtonTextBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;

    public ButtonTextBinding(@NonNull Button button, @NonNull TextView textView) {
        this.actionButton = button;
        this.messageText = textView;
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so a break leaves id pointing at the view that was
        // missing, for example messageText when only the button was found.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            return new ButtonTextBinding(actionButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
