/*
 * Stand-in for the device's camera behind CameraX (androidx.camera), which Robolectric has none of: CameraX's Camera2
 * part opens no camera on the JVM. Robolectric shadows, named in src/test/resources/robolectric.properties: the process
 * camera provider starts without CameraX's camera service, has a camera for a selector when the device's CameraManager
 * lists one facing that way (a test gives the Robolectric device its cameras through ShadowCameraManager), and keeps
 * the use cases bound to each lifecycle until it is destroyed; an ImageCapture bound to a started lifecycle takes a
 * picture as a plain solid grey JPEG, written to the file it is asked for, and one that isn't fails as CameraX's does.
 * No preview frames. Not a camera.
 */
package stubs.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.UseCase
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.WeakHashMap
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(ProcessCameraProvider::class)
class CameraXStandIn {
    companion object {
        /** The use cases bound, each with the lifecycle it is bound to. */
        private val bound = WeakHashMap<UseCase, LifecycleOwner>()

        /** Whether [useCase] is bound to a lifecycle that has started, which keeps its camera open. */
        fun isOpen(useCase: UseCase) = bound[useCase]?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
    }

    @Implementation
    fun initAsync(context: Context): ListenableFuture<Void> = Futures.immediateFuture(null)

    @Implementation
    fun hasCamera(cameraSelector: CameraSelector): Boolean {
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        return cameras.cameraIdList.any { cameras.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == cameraSelector.lensFacing }
    }

    /** The app keeps no handle on the camera: none is returned. */
    @Implementation
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
        require(hasCamera(cameraSelector)) { "Provided camera selector unable to resolve a camera for the given use case" }
        useCases.forEach { bound[it] = lifecycleOwner }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bound.values.removeAll { it == owner }
        })
        return null
    }
}

@Implements(ImageCapture::class)
class ImageCaptureStandIn {
    @RealObject private lateinit var capture: ImageCapture

    @Implementation
    fun takePicture(outputFileOptions: ImageCapture.OutputFileOptions, executor: Executor, imageSavedCallback: ImageCapture.OnImageSavedCallback) {
        if (!CameraXStandIn.isOpen(capture)) {
            executor.execute { imageSavedCallback.onError(ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera [$capture]", null)) }
            return
        }
        val file = outputFileOptions.file!!
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        executor.execute { imageSavedCallback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}
