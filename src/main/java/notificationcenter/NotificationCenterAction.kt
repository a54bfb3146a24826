/*
 * One-shot events the view model sends to the fragment for navigation.
 */
package notificationcenter

import com.bravenor.common.LegalEntity

sealed class NotificationCenterAction {
    data class NavigateToDashboard(val legalEntity: LegalEntity) : NotificationCenterAction()
}
