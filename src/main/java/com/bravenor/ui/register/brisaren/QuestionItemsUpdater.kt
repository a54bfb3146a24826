/*
 * Works as a two-argument function that stores the question list and index on the view model, then
 * sends NavigateToGallery.
 */
package com.bravenor.ui.register.brisaren

class QuestionItemsUpdater(
    private val viewModel: BrisaRenViewModel,
) : (List<BrisaRenState.BrisaRenItem>, Int) -> Unit {

    override fun invoke(questionItems: List<BrisaRenState.BrisaRenItem>, questionIndex: Int) {
        viewModel.questionIndex = questionIndex
        viewModel.questions = questionItems
        viewModel.sendAction(BrisaRenAction.NavigateToGallery)
    }
}
