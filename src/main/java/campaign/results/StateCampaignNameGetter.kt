package campaign.results

/**
 * Selects the campaign name from the results state for a mapState observer.
 */
object StateCampaignNameGetter : (RebateCampaignResultsState) -> String {
    override fun invoke(state: RebateCampaignResultsState) = state.campaignName
}
