/*
 * Turns NavigationAction values from the thank-you view model into effects on the fragment: URLs
 * go to openUrl, and the two screen changes go through navigateWhenResumed with generated
 * directions.
 */
package app.ib.thankyou

import com.bravenor.ui.settings.ib.thankyou.CalnoRixThankYouFragment
import com.bravenor.ui.settings.ib.thankyou.CalnoRixThankYouFragmentDirections
import ui.util.navigateWhenResumed
import ui.util.openUrl

class ThankYouActionHandler(
    private val fragment: CalnoRixThankYouFragment
) : (NavigationAction) -> Unit {

    override fun invoke(action: NavigationAction) {
        // NavigationAction is sealed, so this when covers every case and a new case needs a branch
        // here.
        when (action) {
            is NavigationAction.NavigateToUrl -> {
                fragment.openUrl(action.url)
            }
            is NavigationAction.NavigateToMyAccount -> {
                fragment.navigateWhenResumed(CalnoRixThankYouFragmentDirections.actionGlobalSelraNexFragment())
            }
            is NavigationAction.NavigateToHowIbWorks -> {
                fragment.navigateWhenResumed(CalnoRixThankYouFragmentDirections.actionGlobalHowIbWorksFragment(
                    completeUserIbProgram = action.completeUserIbProgram
                ))
            }
        }
    }
}
