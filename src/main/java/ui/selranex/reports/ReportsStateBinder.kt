package ui.selranex.reports

import androidx.core.view.isVisible
import app.ui.binding2.FormScreenBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds a state flag to its screen; [kind] selects the screen, and binding must be that screen's.
 */
class ReportsStateBinder(
    private val kind: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The progress of lead step 3.
            6 -> (binding as FormScreenBinding).progressLayout.isVisible = value as Boolean
        }
    }
}
