/*
 * Picks the title out of the details state.
 */
package notification.details

object TitleSelector : (NotificationDetailsState) -> String {

    override fun invoke(
        state: NotificationDetailsState
    ): String = state.title
}
