/*
 * Closed set of navigation requests, each carrying the arguments its destination screen needs.
 */
package app.dralator

sealed class ContestAction {
    data class NavigateToDralaTorResults(
        val contestId: String,
        val contestName: String
    ) : ContestAction()

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String
    ) : ContestAction()
}
