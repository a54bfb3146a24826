/*
 * Binds a header layout with an image and a label inside a ConstraintLayout root. inflate inflates
 * the layout and calls bind; bind finds both children, casts the root and passes it to the
 * constructor, so getRoot returns the root field rather than a separately stored view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelText;

    /**
     * Parameter order differs from field order: the root comes last.
     */
    public HeaderBinding(@NonNull final ImageView imageView, @NonNull final TextView labelText,
            @NonNull final ConstraintLayout root) {
        this.root = root;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false in the call and addView follows only on request, so the returned view
        // stays the layout root that bind casts.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so if imageView is found but labelText is not, the
        // exception names labelText.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The cast runs only after both lookups succeed; a root of another type throws
            // ClassCastException instead of the missing-view exception.
            return new HeaderBinding(imageView, labelText, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
