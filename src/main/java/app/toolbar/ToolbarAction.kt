/*
 * The navigation requests the toolbar can emit: live chat with visitor details, the notification
 * center, or the profile.
 */
package app.toolbar

sealed class ToolbarAction {

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String,
    ) : ToolbarAction()

    object ToolbarDefaultAction : ToolbarAction()

    object OpenProfile : ToolbarAction()
}
