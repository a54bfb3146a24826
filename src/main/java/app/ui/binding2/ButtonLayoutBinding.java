/*
 * Wraps a ConstraintLayout root and the one Button found under R.id.button. bind throws with the
 * id's resource name when the button is absent; otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

public final class ButtonLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            Button button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                // id is assigned only on the failure path, right before the break. That is enough
                // for the message code after the block to read it.
                id = R.id.button;
                break missingId;
            }
            // The cast needs rootView itself to be a ConstraintLayout; any other root type throws
            // ClassCastException even after the button was found.
            return new ButtonLayoutBinding((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
