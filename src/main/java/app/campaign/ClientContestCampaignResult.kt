/*
 * Holds one contestant's ranking, optional name, points and disqualification flag.
 */
package app.campaign

data class ClientContestCampaignResult(
    val ranking: Int,
    val name: String?,
    val points: Double,
    val disqualified: Boolean,
)
