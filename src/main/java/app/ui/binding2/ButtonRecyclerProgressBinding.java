/*
 * Binds the fragment_notification_list layout to typed fields for its button, list and progress
 * layout. The inflate overloads lead into the three-argument one, which inflates, attaches the
 * root only when asked and calls bind; bind looks the three views up in order, builds the instance
 * and records the root for getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.ui.view.ProgressLayout;

public final class ButtonRecyclerProgressBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Argument order matches bind's lookup order: button, then recyclerView, then progressLayout.
     */
    public ButtonRecyclerProgressBinding(@NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout) {
        this.actionButton = button;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ButtonRecyclerProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ButtonRecyclerProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ButtonRecyclerProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, is used here only for layout params; attaching happens through
        // addView.
        View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ButtonRecyclerProgressBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks out with id naming that step's view; the lookups run in
        // a fixed order, so only the first missing view is reported.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ButtonRecyclerProgressBinding binding = new ButtonRecyclerProgressBinding(button, recyclerView, progressLayout);
            // getRoot relies on this assignment; the constructor does not set the root.
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
