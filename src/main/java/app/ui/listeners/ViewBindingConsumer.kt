package app.ui.listeners

import app.ui.binding2.FragmentSelraNexBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a screen's loading flag; kind 3 is the IB dashboard, whose refresh indicator turns while
 * it loads.
 */
class ViewBindingConsumer(
    private val kind: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (binding as FragmentSelraNexBinding).refreshLayout.isRefreshing = value as Boolean
        }
    }
}
