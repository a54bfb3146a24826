package app.ui.binding

import capture.CaptureSession
import future.ResultFuture
import transform.AsyncTransform

/**
 * The capture-session part of MenuItemListener, moved here unchanged: it hands back the completion
 * future of CameraX's camera2 capture session (obfuscated internals private to that library), so
 * this file stays out of the build.
 */
class MenuItemListenerLibraryInternals(
    val owner: Any
) : AsyncTransform {

    /**
     * Ignores input and returns the completion future of the owning session.
     */
    override fun apply(input: Any?): ResultFuture {
        return (owner as CaptureSession).completion
    }

}
