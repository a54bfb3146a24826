package app.cybero

import app.ui.binding.QuestionBinding
import app.ui.binding.TitleBarBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 3 and the else kind of StateCollector, moved here unchanged: nothing constructs them and
 * they name bindings (app.ui.binding.QuestionBinding, TitleBarBinding) that the tree lacks, so
 * this file stays out of the build.
 */
class StateCollectorLeftOut(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (target as QuestionBinding).answerView.setAnswerText(value as String)
            else -> (target as TitleBarBinding).toolbar.setTitle(value as String)
        }
    }
}
