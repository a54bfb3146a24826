/*
 * Singleton one-argument function that reads whether the add-other-side option is visible from a
 * DocumentCreateState.
 */
package app.ui.binding

import kotlin.jvm.internal.Lambda

object AddOtherSideVisibleSelector : Lambda<Any?>(1), (DocumentCreateState) -> Any? {

    override fun invoke(state: DocumentCreateState): Any? {
        return state.isAddOtherSideVisible
    }
}
