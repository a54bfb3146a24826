/*
 * Singleton one-argument function that reads the camera visibility flag out of a
 * DocumentCreateState.
 */
package app.ui.binding

import kotlin.jvm.internal.Lambda

object CameraVisibleSelector : Lambda<Any?>(1), (DocumentCreateState) -> Any? {

    override fun invoke(state: DocumentCreateState): Any? {
        return state.isCameraVisible
    }
}
