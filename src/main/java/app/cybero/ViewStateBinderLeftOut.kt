package app.cybero

import app.ui.binding2.TitleTextBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 of ViewStateBinder, moved here unchanged: nothing constructs it and it names a binding
 * (TitleTextBinding) that the tree lacks, so this file stays out of the build.
 */
class ViewStateBinderLeftOut(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as TitleTextBinding).titleText.text = (value as String)
        }
    }
}
