/*
 * One-shot events from the view model, where ShowError carries a fetch exception.
 */
package app.contest.viewmodel

sealed class ContestCampaignAction {

    data class ShowError(val e: Exception) : ContestCampaignAction()

}
