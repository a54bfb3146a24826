/*
 * State reducer that sets isInProgress to false and keeps every other field unchanged.
 */
package app.contest.viewmodel

object ResetInProgress : (ContestCampaignState) -> ContestCampaignState {

    override fun invoke(prev: ContestCampaignState): ContestCampaignState {
        return prev.copy(isInProgress = false)
    }

}
