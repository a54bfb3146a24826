/*
 * Singleton one-argument function returning whether the try-again button is visible in a
 * DocumentCreateState.
 */
package app.ui.binding

import kotlin.jvm.internal.Lambda

object TryAgainVisibleSelector : Lambda<Any?>(1), (DocumentCreateState) -> Any? {

    override fun invoke(state: DocumentCreateState): Any? {
        return state.isTryAgainVisible
    }
}
