/*
 * Binds an icon-and-label row inside a ConstraintLayout. inflate builds the layout, attaches it
 * when asked and passes its root to bind. bind finds the icon, label and container below that root
 * in that order, throws naming the first missing one, and otherwise builds the binding and records
 * the root for getRoot.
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

/**
 * ViewBinding for an image+label row layout.
 */
public final class ImageRowBinding {

    /**
     * Found as a descendant of the inflated root, so it is never the same view that getRoot
     * returns.
     */
    @NonNull public final ConstraintLayout rowContainer;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView labelText;

    /**
     * The container comes last in the argument list though it is declared first among the fields;
     * bind passes it in that last slot.
     */
    public ImageRowBinding(@NonNull ImageView iconImage,
            @NonNull TextView labelText,
            @NonNull ConstraintLayout rowContainer) {
        this.rowContainer = rowContainer;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * Only bind sets it; the constructor has no parameter for it.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives the row's own root; parent, when given,
        // supplies its layout params.
        View root = inflater.inflate(R.layout.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.rowContainer;
            ConstraintLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }
            ImageRowBinding binding = new ImageRowBinding(iconImage, labelText, rowContainer);
            binding.boundRoot = rootView;
            return binding;
        }
        // For a row whose layout lacks the container, both earlier lookups succeed, id ends as
        // R.id.rowContainer, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
