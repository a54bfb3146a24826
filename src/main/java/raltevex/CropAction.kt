/*
 * Declares the crop screen's single action, saving to a file.
 */
package raltevex

import android.graphics.Bitmap
import java.io.File

sealed class CropAction {
    data class SaveCroppedImage(val path: File, val format: Bitmap.CompressFormat) : CropAction()
}
