package app.jalnonor.filter

import classification.adapter.QuestionState
import com.bravenor.ui.settings.classification.ClassificationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a state list to its screen; [kind] selects the screen, and target must be that screen's
 * fragment.
 */
class ProgressAndFieldCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The classification questions go to the fragment's list.
            4 -> (target as ClassificationFragment).adapter.submitList(value as List<QuestionState>)
        }
    }
}
