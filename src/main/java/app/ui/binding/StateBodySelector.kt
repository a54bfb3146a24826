/*
 * Singleton function pairing a DocumentCreateState's side with its add-other-side visibility flag,
 * the pair that ClassificationStateObserver kind 0 reads.
 */
package app.ui.binding

import kotlin.jvm.internal.Lambda

object StateBodySelector : Lambda<Any?>(1), (DocumentCreateState) -> Any? {

    override fun invoke(state: DocumentCreateState): Any? {
        return Pair(state.side, state.isAddOtherSideVisible)
    }
}
