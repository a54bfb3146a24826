/*
 * Picks the body text out of the details state.
 */
package notification.details

object TextSelector : (NotificationDetailsState) -> String {

    override fun invoke(
        state: NotificationDetailsState
    ): String = state.text
}
