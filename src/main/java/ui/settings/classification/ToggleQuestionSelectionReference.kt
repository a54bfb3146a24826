/*
 * A function reference that casts its receiver to ClassificationViewModel and calls
 * toggleQuestionSelection with the given declaration, exactly as HandleResultReferenceAlt does;
 * any other receiver type throws ClassCastException.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import classification.adapter.QuestionState

class ToggleQuestionSelectionReference(
  arity: Int,
  receiver: Any?,
  owner: java.lang.Class<*>,
  `value`: String,
  signature: String,
  flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, value, signature, flags), kotlin.jvm.functions.Function1<QuestionState.Declaration, Any?> {
    override fun invoke(declaration: QuestionState.Declaration) = (receiver as ClassificationViewModel).toggleQuestionSelection(declaration)
}
