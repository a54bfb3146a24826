/*
 * Models the actions the document guidelines screen can request.
 */
package guidelines

sealed class GuidelinesAction {

    data class NavigateToLiveChat(val visitorName: String, val visitorEmail: String, val groupId: String) : GuidelinesAction()
}
