/*
 * Binds the progress_card layout: a ConstraintLayout root holding a message text, a progress bar
 * and a MaterialButton. inflate builds the tree and hands its root to bind. bind finds the three
 * children by id, and the constructor stores two of them under other names: messageText becomes
 * errorText and actionButton becomes retryButton.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ProgressCardBinding {
    /**
     * The root view itself, cast in bind; getRoot returns the same view through boundRoot.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    /**
     * From id messageText.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton retryButton;

    public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
            @NonNull ProgressBar progressBar, @NonNull MaterialButton actionButton) {
        this.cardContainer = rootView;
        this.errorText = messageText;
        this.progressBar = progressBar;
        this.retryButton = actionButton;
    }

    /**
     * Set in bind right after construction and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The id here is actionButton; only the field is named retryButton, so the layout must
            // keep this id.
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            ProgressCardBinding binding = new ProgressCardBinding((ConstraintLayout) rootView, messageText, progressBar, actionButton);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, if progressBar is absent, the message ends in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
