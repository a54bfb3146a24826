/*
 * Packs two callbacks into one Runnable, chosen by mKind, and casts the three untyped fields to
 * different types in each branch. Kind 0 binds the fragment's preview and image capture use cases
 * to the back camera for the fragment's view lifecycle, sharing the preview's viewport. Any other
 * kind passes a Y_2, built from mOwner and the listener, to executor.d.
 */
package app.ui.binding

import B.Y_2
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import app.util2.TaskAwait
import app.ui.binding2.CameraScreenBinding
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import m6.k_2
import m6.l_2
import java.util.concurrent.Future

class SetupCameraTask(
    private val mTarget: Object,
    private val mOwner: Runnable,
    private val mTask: Object,
    private val mKind: Int) : Runnable {
    override fun run() {
        when (mKind) {
            0 -> {
                val binding = mTarget as CameraScreenBinding
                val cameraProviderFuture = mOwner as Future<ProcessCameraProvider>
                val fragment = mTask as DocumentCreateFragment
                val viewPort = binding.previewView.viewPort
                // Without a viewport nothing is bound and no error is shown.
                if (viewPort != null) {
                    try {
                        // get() blocks until the provider future completes. A failure there or
                        // during binding is logged and shown as a camera error instead of being
                        // thrown further.
                        val cameraProvider = cameraProviderFuture.get()
                        cameraProvider.bindToLifecycle(
                            fragment.viewLifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            UseCaseGroup.Builder()
                                .addUseCase(fragment.previewUseCase)
                                .addUseCase(fragment.imageCaptureUseCase)
                                .setViewPort(viewPort)
                                .build()
                        )
                    } catch (exception: Exception) {
                        TaskAwait.logException(exception)
                        fragment.showCameraError()
                    }
                }
            }
            else -> {
                // Runs the wrapped task on the executor's own thread
                val executor = mTarget as k_2
                val listener = mTask as l_2.b_2
                executor.d.execute(Y_2(3, mOwner, listener))
            }
        }
    }

}
