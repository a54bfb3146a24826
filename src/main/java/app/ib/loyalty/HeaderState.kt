/*
 * Holds the header's display values as ready-made strings, plus flags for next tier, program
 * eligibility and enablement.
 */
package app.ib.loyalty

data class HeaderState(
    val currentIbTier: String = "",
    val currentVolume: String = "",
    val lotsToUnlockNextTier: String = "",
    val nextTierPrize: String = "",
    val hasNextTier: Boolean = true,
    val isLoyaltyProgramEligible: Boolean = false,
    val isLoyaltyProgramEnabled: Boolean = false,
)
