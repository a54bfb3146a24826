/*
 * Reacts only to NavigateToLiveChat actions and ignores any other action. For a match, it builds a
 * live chat dialog direction from the action's visitor name, email and group id, then hands it to
 * navigateWhenResumed on the fragment.
 */
package app.ib.loyalty

import app.ui.directions.DialogDirections
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import ui.util.navigateWhenResumed

internal class NavigateToLiveChatHandler(private val fragment: SolvoViaProgramFragment) : (SolvoViaProgramAction) -> Unit {
    override fun invoke(action: SolvoViaProgramAction) {
        if (action is SolvoViaProgramAction.NavigateToLiveChat) {
            fragment.navigateWhenResumed(
                DialogDirections.liveChat(
                    visitorName = action.visitorName,
                    visitorEmail = action.visitorEmail,
                    groupId = action.groupId,
                    screen = "Screen=" + "Loyalty program screen"
                )
            )
        }
    }
}
