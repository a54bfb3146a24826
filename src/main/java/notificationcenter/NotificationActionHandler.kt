/*
 * Carries out one-shot actions from the notification center by navigating the fragment, once it is
 * resumed, to a route chosen from the legal entity.
 */
package notificationcenter

import app.ui.directions.DialogDirections
import com.bravenor.common.LegalEntity
import com.bravenor.ui.notification.center.NotificationCenterFragment
import ui.util.navigateWhenResumed

class NotificationActionHandler(
    private val fragment: NotificationCenterFragment
) : Function1<NotificationCenterAction, Unit> {
    override fun invoke(action: NotificationCenterAction) {
        when (action) {
            is NotificationCenterAction.NavigateToDashboard -> {
                // Partners gets the progress dialog; any other legal entity gets the dashboard
                // route with false.
                val direction =
                    if (action.legalEntity == LegalEntity.Partners) DialogDirections.progressDialog()
                    else DialogDirections.Dashboard(false)
                fragment.navigateWhenResumed(direction)
            }
        }
    }
}
