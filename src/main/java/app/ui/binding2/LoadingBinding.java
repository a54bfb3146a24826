/*
 * Binds a screen layout that exposes a progress layout, a description text, an unreceived text and
 * a next button. inflate inflates the layout and calls bind, which checks seven ids in order and
 * throws on the first one not found, then builds the binding and stores the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.ProgressLayout;

public final class LoadingBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView unreceived;

    @NonNull
    public final Button next;

    /**
     * progressLayout, description, unreceived and next are stored under their own names.
     */
    public LoadingBinding(@NonNull final TextView errorText, @NonNull final TextView textView,
            @NonNull final Button tryAgainButton,
            @NonNull final ProgressLayout progressLayout, @NonNull final TextView description,
            @NonNull final TextView unreceived, @NonNull final Button next) {
        this.progressLayout = progressLayout;
        this.description = description;
        this.unreceived = unreceived;
        this.next = next;
    }

    /**
     * Set by bind after construction; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated is fragment_email_verification; attach is false in the call and done
        // by addView only when asked, so root is the layout itself.
        View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // If description is absent, four lookups pass and the exception names description.
        int id;
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tryAgainButton;
            Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.unreceived;
            TextView unreceived = ViewBindings.findChildViewById(rootView, id);
            if (unreceived == null) {
                break missingId;
            }
            id = R.id.next;
            // Looked up as a Button under the id next.
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameters.
            LoadingBinding binding = new LoadingBinding(errorText, textView, tryAgainButton, progressLayout,
                    description, unreceived, next);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
