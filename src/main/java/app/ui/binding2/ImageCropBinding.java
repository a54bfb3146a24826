package app.ui.binding2;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Exposes only the crop view; the toolbar argument is accepted for the constructor's shape but
 * dropped.
 */
public final class ImageCropBinding {
    @NonNull
    public final CropImageView cropImageView;

    public ImageCropBinding(@NonNull CropImageView cropImageView, @NonNull MaterialToolbar toolbar) {
        this.cropImageView = cropImageView;
    }
}
