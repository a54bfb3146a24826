/*
 * Lists one-off screen actions, each carrying the data its handler needs.
 */
package app.ib.loyalty

sealed class SolvoViaProgramAction {
    data class NavigateToLiveChat(val visitorName: String, val visitorEmail: String, val groupId: String) : SolvoViaProgramAction()
}
