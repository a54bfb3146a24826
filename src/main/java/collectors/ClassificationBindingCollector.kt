package collectors

import app.ui.binding2.ClassificationBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds one state field to the classification screen; [kind] selects the field, and binding must be
 * that screen's.
 */
class ClassificationBindingCollector(
    private val kind: Int,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The submit button (the one whose tap sends the answers) follows the state's enabled flag.
            5 -> (binding as ClassificationBinding).hintButton.isEnabled = value as Boolean
        }
    }
}
