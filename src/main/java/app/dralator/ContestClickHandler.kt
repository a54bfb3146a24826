/*
 * Turns a contest click into a results navigation request sent through the view model.
 */
package app.dralator

internal class ContestClickHandler(private val viewModel: EldeVexViewModel) : (String, String) -> Unit {

    override fun invoke(contestId: String, contestName: String) {
        viewModel.sendAction(ContestAction.NavigateToDralaTorResults(contestId, contestName))
    }
}
