package app.dralator

/**
 * Each subclass is one-shot UI work that DralaTorActionHandler performs on the result screen.
 */
sealed class DralaTorAction {
    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String
    ) : DralaTorAction()

    data class NavigateToSortOptionsDialog(val sortOptionIndex: Int) : DralaTorAction()
    data class ShowError(val e: Exception) : DralaTorAction()
    data class ShowMyRanking(val myRankingIndex: Int) : DralaTorAction()
}
