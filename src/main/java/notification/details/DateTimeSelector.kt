/*
 * Picks the already formatted date-time text out of the details state.
 */
package notification.details

object DateTimeSelector : (NotificationDetailsState) -> String {

    override fun invoke(
        state: NotificationDetailsState
    ): String = state.dateTime
}
