package app.ui.collectors

import app.ui.binding2.FormScreenBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a state text on its screen; [kind] selects the screen, and binding must be that screen's.
 */
class ViewStateCollector(
    private val kind: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The phone country code of lead step 3.
            3 -> (binding as FormScreenBinding).phoneCountryCodeTextView.text = value as String?
        }
    }
}
