/*
 * Holds the list of contest standings built from a paged response.
 */
package app.campaign

data class ContestCampaignResult(
    val items: List<ClientContestCampaignResult>
)
