/*
 * Turns each CropAction into a call on the crop view; saving starts an asynchronous crop written
 * to the action's file.
 */
package raltevex

import android.net.Uri
import app.ui.binding2.ImageCropBinding
import com.canhub.cropper.CropImageView
import com.bravenor.ui.register.document.crop.RalteVexFragment

class CropActionHandler(
    val binding: ImageCropBinding,
    val fragment: RalteVexFragment
) : (CropAction) -> Unit{
    override operator fun invoke(action: CropAction) {
        // Quality 97 matters only for lossy formats such as JPEG, since PNG ignores it; the image
        // is written to a file uri built from the path.
        when (action) {
            is CropAction.SaveCroppedImage -> binding.cropImageView.croppedImageAsync(
                action.format,
                97,
                0,
                0,
                CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                Uri.fromFile(action.path)
            )
        }
    }
}
