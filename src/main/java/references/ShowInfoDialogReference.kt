/*
 * Lets a question's info tap reach ClassificationFragment.showInfoDialog on the fragment bound as
 * receiver.
 */
package references

import classification.adapter.QuestionState
import com.bravenor.ui.settings.classification.ClassificationFragment

/**
 * Bound (QuestionState) -> Unit reference; caseIndex selects the target.
 */
class ShowInfoDialogReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (QuestionState) -> Any? {
    /**
     * Only caseIndex 1 calls the fragment, and any other value does nothing. Every call returns
     * Unit, and with case 1 a receiver that is not a ClassificationFragment throws.
     */
    override fun invoke(question: QuestionState): Any? {
        when (caseIndex) {
            1 -> (receiver as ClassificationFragment).showInfoDialog(question)
        }
        return Unit
    }
}
