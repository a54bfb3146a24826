/*
 * Lists the actions the details screen can receive; URL navigation is its only case.
 */
package notification.details

sealed class NotificationDetailsAction {

    data class NavigateToUrl(val url: String) : NotificationDetailsAction()
}
