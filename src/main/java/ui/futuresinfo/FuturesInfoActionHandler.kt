/*
 * Maps each FuturesInfoAction onto the fragment: a URL opens directly, and login goes through
 * navigateWhenResumed. The when covers the sealed class exhaustively, so a new action must be
 * handled here before the code compiles.
 */
package ui.futuresinfo

import com.bravenor.ui.register.futures.FuturesInfoFragment
import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed
import ui.util.openUrl

class FuturesInfoActionHandler(
    private val fragment: FuturesInfoFragment,
) : (FuturesInfoAction) -> Unit {

    override fun invoke(action: FuturesInfoAction) {
        when (action) {
            is FuturesInfoAction.NavigateToUrl -> fragment.openUrl(action.url)
            FuturesInfoAction.NavigateToLogin -> {
                fragment.navigateWhenResumed(
                    DialogDirections.login(email = "", isTokenRefreshFailed = false),
                )
            }
        }
    }
}
