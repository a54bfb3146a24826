/*
 * Handles the result of a single-choice sheet: it reads the question position from resultArgument,
 * sets that question's selected answer from the chosen index and recomputes hidden questions.
 */
package app.bindings

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.register.brisaren.BrisaRenFragment
import com.bravenor.ui.register.brisaren.BrisaRenState
import kotlin.jvm.internal.Lambda

class  SingleChoiceResultHandler(val fragment : BrisaRenFragment) : Lambda<Unit>(1), Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Any result other than SingleChoiceChecked is ignored.
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val self = fragment.viewModel
            // A null resultArgument skips the update; a non-numeric one makes parseInt throw
            // NumberFormatException.
            val questionIndex = result.resultArgument?.let { Integer.parseInt(it) }

            questionIndex?.let { index ->
                val item = self.stateFlow.value.items.getOrNull(index)

                val questionItem = item as? BrisaRenState.BrisaRenItem.BrisaRenQuestionItem
                questionItem?.let {
                    // selectedIndex is not range-checked, so index 3 against three answers throws.
                    it.question.selectedAnswerName = it.question.answersAsArray[result.selectedIndex]

                    self.updateHiddenQuestions(questionItem)
                }
            }
        }

    }
}
