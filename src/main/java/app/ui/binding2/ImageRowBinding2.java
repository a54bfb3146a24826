/*
 * Binds the image_row layout: a ConstraintLayout root holding an ImageView found under
 * R.id.iconImage and a TextView under R.id.label. bind looks both up, throws with the resource
 * name of the first one absent, and otherwise builds the binding. getRoot returns the root field,
 * which is set from the cast root.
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

public final class ImageRowBinding2 {
    /**
     * Holds the ImageView that bind finds under R.id.iconImage; the constructor's iconImage
     * parameter feeds it.
     */
    @NonNull
    public final ImageView buttonArrow;

    /**
     * Set from the cast root, so getRoot returns the same view that bind received.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    /**
     * Takes the image, then the label, then the root, which is the order bind uses when calling
     * it.
     */
    public ImageRowBinding2(@NonNull ImageView iconImage, @NonNull TextView label,
        @NonNull ConstraintLayout root) {
        this.buttonArrow = iconImage;
        this.root = root;
        this.label = label;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's layout width and height are not applied, and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ImageRowBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ImageRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the row's own root for bind; when attachToParent is true,
        // parent must be non-null.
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
    public static ImageRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The cast requires image_row's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after both lookups succeeded.
            return new ImageRowBinding2(iconImage, label, (ConstraintLayout) rootView);
        }
        // A missing label, for example, gives a message ending in :id/label after the package
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
