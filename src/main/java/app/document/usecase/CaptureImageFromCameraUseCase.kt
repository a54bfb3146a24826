/*
 * Turns CameraX's callback-based takePicture into a suspend call. It writes the capture to a new
 * cache file and resumes with Success, holding an IMAGE DocumentPhoto, or with Error, holding the
 * capture exception.
 */
package app.document.usecase

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import com.bravenor.domain.model.document.DocumentPhoto
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Takes a picture with the bound camera use case and saves it as a JPEG in the app's cache.
 */
class CaptureImageFromCameraUseCase(
    private val context: Context,
) {

    suspend operator fun invoke(imageCapture: ImageCapture): Result = suspendCancellableCoroutine { continuation ->
        val name = UUID.randomUUID().toString() + ".jpg"
        // A random UUID name keeps each capture from overwriting an earlier one; the same name
        // becomes the photo's display name.
        val file = File(context.cacheDir, name)
        // The save callbacks run on the main thread's executor.
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    continuation.resume(Result.Success(DocumentPhoto(name = name, path = file, type = DocumentPhoto.Type.IMAGE)))
                }

                override fun onError(exception: ImageCaptureException) {
                    // A failure resumes normally instead of throwing, so callers branch on Result
                    // rather than catching.
                    continuation.resume(Result.Error(exception))
                }
            },
        )
    }

    sealed class Result {
        data class Success(val photo: DocumentPhoto) : Result()
        data class Error(val error: Exception) : Result()
    }
}
