/*
 * Singleton one-argument function returning the photo held in a DocumentCreateState.
 */
package app.ui.binding

import kotlin.jvm.internal.Lambda

object PhotoSelector : Lambda<Any?>(1), (DocumentCreateState) -> Any? {

    override fun invoke(state: DocumentCreateState): Any? {
        return state.photo
    }
}
