/*
 * Binds the document_intro layout's two buttons. inflate creates the layout and passes its root to
 * bind. bind finds both buttons by id, throws a NullPointerException naming the first one missing,
 * and keeps the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;

import androidx.annotation.NonNull;

public final class DocumentIntroBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Both buttons are required; bind never calls this with null.
     */
    public DocumentIntroBinding(@NonNull Button firstButton, @NonNull Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Assigned only by bind; the constructor alone leaves it null.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static DocumentIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static DocumentIntroBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static DocumentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the next step when asked.
        View root = inflater.inflate(R.layout.document_intro, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static DocumentIntroBinding bind(@NonNull View rootView) {
        int id;
        // If firstButton is missing, id still holds R.id.firstButton when the block breaks, so
        // secondButton is never looked up and the message names firstButton.
        missingId: {
            id = R.id.firstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            // Arguments follow the lookup order, which matches the constructor's parameter order.
            DocumentIntroBinding binding = new DocumentIntroBinding(firstButton, secondButton);
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName turns the numeric id back into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
