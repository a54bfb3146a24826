/*
 * Turns each DralaTorAction into one piece of UI work on the result screen, using the fragment for
 * snackbars, strings and navigation and the binding for list scrolling. The handler is itself a
 * function of an action, so any caller can pass it wherever a (DralaTorAction) -> Unit is
 * expected.
 */
package app.dralator

import app.ui.binding2.DralaTorResultBinding
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class DralaTorActionHandler(
    private val fragment: DralaTorResultFragment,
    private val binding: DralaTorResultBinding
) : (DralaTorAction) -> Unit {

    override fun invoke(action: DralaTorAction) {
        when (action) {
            is DralaTorAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }

            is DralaTorAction.ShowMyRanking -> {
                // The safe call skips the scroll when no layout manager is attached yet; the index
                // is a list position, for example 7 scrolls to the eighth row.
                binding.recyclerView.layoutManager?.scrollToPosition(action.myRankingIndex)
            }

            is DralaTorAction.NavigateToSortOptionsDialog -> {
                // Labels are read from resources when the action is handled, so the fragment must
                // be attached at that moment; the current sort index goes in as optionSelected.
                fragment.navigateWhenResumed(
                    DialogDirections.actionGlobalSortOptionsDialog(
                        requestCode = "50",
                        title = fragment.getString(R.string.ib_tools_sort_by),
                        firstOptionTitle = fragment.getString(R.string.ib_tools_rank),
                        secondOptionTitle = fragment.getString(R.string.ib_tools_pnl_usd),
                        optionSelected = action.sortOptionIndex
                    )
                )
            }

            is DralaTorAction.NavigateToLiveChat -> {
                // Only visitor fields come from the action; the screen label is fixed for every
                // chat opened here.
                fragment.navigateWhenResumed(
                    DialogDirections.liveChat(
                        visitorName = action.visitorName,
                        visitorEmail = action.visitorEmail,
                        groupId = action.groupId,
                        screen = "Screen=IB Contest"
                    )
                )
            }
        }
    }
}
