/*
 * Handles the crop screen's toolbar. Rotate turns the image 90 degrees. Done picks a new file and
 * a format, then sends a save action through the view model. Any other item returns false so that
 * it is left unhandled.
 */
package raltevex

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.ui.binding2.ImageCropBinding
import com.bravenor.R
import com.bravenor.ui.register.document.crop.RalteVexFragment
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import android.graphics.Bitmap

class ToolbarMenuListener(
    val binding: ImageCropBinding,
    val fragment: RalteVexFragment
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuRotateRight -> binding.cropImageView.rotateImage(90)
            R.id.menuDone -> {
                val viewModel = fragment.viewModel

                viewModel.viewModelScope.launch {
                    val uri = viewModel.createPhotoPathForCropUseCase.context.filesDir

                    // A random UUID name in the app's files directory keeps each crop from
                    // overwriting earlier ones; the name has no extension.
                    val newFile = File(uri, UUID.randomUUID().toString())

                    // The check is case-sensitive: "jpg" and "jpeg" give JPEG, while "JPG" or
                    // "png" give PNG. setPhoto must run first, or reading the lateinit
                    // fileExtension throws.
                    val photoFormat = if (viewModel.fileExtension in RalteVexViewModel.SUPPORTED_EXTENSIONS) {
                        Bitmap.CompressFormat.JPEG
                    } else {
                        Bitmap.CompressFormat.PNG
                    }

                    viewModel.sendAction(CropAction.SaveCroppedImage(newFile, photoFormat))
                }
            }
            else -> return false
        }
        return true
    }
}
