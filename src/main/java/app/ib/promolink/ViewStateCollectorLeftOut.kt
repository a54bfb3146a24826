package app.ib.promolink

import androidx.core.view.isVisible
import binding.ActionBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 4 of ViewStateCollector, moved here unchanged: nothing constructs it and it names a binding
 * (binding.ActionBinding) that the tree lacks, so this file stays out of the build.
 */
class ViewStateCollectorLeftOut(val kind: Int, val binding: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val visible = value as Boolean
                (binding as ActionBinding).progressContainer.isVisible = visible
            }
        }
    }
}
