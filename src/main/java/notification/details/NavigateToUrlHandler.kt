/*
 * Reacts to details actions by opening the carried URL through the fragment; any other action type
 * is ignored.
 */
package notification.details

import com.bravenor.ui.notification.details.NotificationDetailsFragment
import ui.util.openUrl

class NavigateToUrlHandler(
    private val fragment: NotificationDetailsFragment,
) : (NotificationDetailsAction) -> Unit {

    override fun invoke(action: NotificationDetailsAction) {
        if (action is NotificationDetailsAction.NavigateToUrl) {
            fragment.openUrl(action.url)
        }
    }
}
