/*
 * Binds the image_crop layout's crop view, from the CanHub cropper library, and its toolbar.
 * inflate creates the layout and passes the root to bind. bind finds both views by id, throws a
 * NullPointerException naming the first one missing, and keeps the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ImageCropBinding {
    @NonNull
    public final CropImageView cropImageView;

    /**
     * Filled from the view with id R.id.toolbar, through the constructor's toolbar parameter.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    public ImageCropBinding(@NonNull CropImageView cropImageView, @NonNull MaterialToolbar toolbar) {
        this.cropImageView = cropImageView;
        this.toolbarView = toolbar;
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
    public static ImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ImageCropBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null, since this overload attaches.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attach stays false; addView attaches below when
        // asked.
        View root = inflater.inflate(R.layout.image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ImageCropBinding bind(@NonNull View rootView) {
        // Tracks the id being checked so the throw names the missing one.
        int id;
        missingId: {
            id = R.id.cropImageView;
            // If the crop view is missing, the toolbar is never looked up and the message names
            // the crop view's id.
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ImageCropBinding binding = new ImageCropBinding(cropImageView, toolbar);
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName gives the package:id/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
