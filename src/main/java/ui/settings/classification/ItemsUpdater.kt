/*
 * A function reference that stores a new list of question states as the view model's
 * validationItems and then recomputes isConfirmButtonEnabled through setState. The assignment must
 * come first, because isSubmitEnabled is given validationItems rather than the argument.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import classification.adapter.QuestionState

class ItemsUpdater(
  arity: Int,
  receiver: Any?,
  owner: java.lang.Class<*>,
  `value`: String,
  signature: String,
  flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, value, signature, flags), Function1<List<QuestionState>, Any?> {
    override fun invoke(p0: List<QuestionState>) {
        with(receiver as ClassificationViewModel) {
            validationItems = p0
            setState { copy(isConfirmButtonEnabled = isSubmitEnabled(validationItems)) }
        }
    }
}
