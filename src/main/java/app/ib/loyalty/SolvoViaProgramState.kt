/*
 * Holds the whole screen state: tier list, header, two separate error slots, a loading flag and an
 * optional terms link.
 */
package app.ib.loyalty

data class SolvoViaProgramState(
    val loyaltyTierList: List<SolvoViaTierItem> = emptyList(),
    val headerState: HeaderState = HeaderState(),
    val loyaltyTiersError: Exception? = null,
    val redeemRewardError: Exception? = null,
    val isLoadingInProgress: Boolean = false,
    val solvoViaTCLink: String? = null,
)
