/*
 * Navigation events for the close account screen, opening either an email app or live chat.
 */
package closeaccount

sealed class CloseAccountAction {

    data class NavigateToEmailApp(val address: String) : CloseAccountAction()

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String
    ) : CloseAccountAction()
}
