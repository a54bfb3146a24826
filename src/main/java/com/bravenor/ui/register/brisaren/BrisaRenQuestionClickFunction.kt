/*
 * Turns a question click into a ShowInfoDialog action on the view model, which the handler shows
 * only for questions with a tooltip.
 */
package com.bravenor.ui.register.brisaren

import com.bravenor.ui.register.brisaren.BrisaRenState.BrisaRenItem

class BrisaRenQuestionClickFunction(
    private val viewModel: BrisaRenViewModel,
) : (BrisaRenItem.BrisaRenQuestionItem) -> Unit {
    override fun invoke(question: BrisaRenItem.BrisaRenQuestionItem) =
        viewModel.sendAction(BrisaRenAction.ShowInfoDialog(question))
}
