/*
 * Turns each ContestAction sent by the view model into navigation from the given EldeVexFragment,
 * deferring it through navigateWhenResumed. A results request picks between two generated
 * directions, depending on whether the fragment's current nav graph contains the contest result
 * destination. A chat request opens the live chat dialog with the visitor's name, email and group.
 */
package app.dralator

import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.selranex.contest.DralaTorResultDirections
import com.bravenor.ui.selranex.contest.EldeVexFragment
import ui.util.hasDestination
import ui.util.navigateWhenResumed

internal class ContestActionHandler(private val fragment: EldeVexFragment) : (ContestAction) -> Unit {

    override fun invoke(action: ContestAction) {
        when (action) {
            is ContestAction.NavigateToDralaTorResults -> {
                // The check uses the graph of this fragment's own controller, so the direction
                // chosen follows whichever graph hosts the fragment.
                val hasContestResultDestination = fragment.findNavController().hasDestination(R.id.dralaTorResultFragment)
                if (hasContestResultDestination) {
                    val action = DralaTorResultDirections.actionToContestResults(action.contestId, action.contestName)
                    fragment.navigateWhenResumed(action)
                } else {
                    val action = DralaTorResultDirections.DralaTorResults(action.contestId, action.contestName)
                    fragment.navigateWhenResumed(action)
                }
            }

            is ContestAction.NavigateToLiveChat -> {
                val direction = DialogDirections.liveChat(
                    visitorName = action.visitorName,
                    visitorEmail = action.visitorEmail,
                    groupId = action.groupId,
                    screen = "Screen=IB Contest"
                )
                fragment.navigateWhenResumed(direction)
            }
        }
    }
}
