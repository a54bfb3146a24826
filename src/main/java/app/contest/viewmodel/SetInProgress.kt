/*
 * State reducer that sets isInProgress to true and keeps every other field unchanged.
 */
package app.contest.viewmodel

object SetInProgress : (ContestCampaignState) -> ContestCampaignState {

    override fun invoke(prev: ContestCampaignState): ContestCampaignState {
        return prev.copy(isInProgress = true)
    }

}
