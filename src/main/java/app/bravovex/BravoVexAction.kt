/*
 * Defines the two one-off events a view model can emit to its fragment.
 */
package app.bravovex

sealed class BravoVexAction {
    data class NavigateToLiveChat(val visitorName: String, val visitorEmail: String, val groupId: String) : BravoVexAction()

    data class ShowError(val e: Exception) : BravoVexAction()
}
