/*
 * Describes one header entry: tier, volume, lots needed and prize as strings, plus three flags.
 */
package app.ib.loyalty

data class SolvoViaHeaderItem(
    val currentTier: String,
    val currentVolume: String,
    val lotsNeededForNextTier: String,
    val nextTierPrize: String,
    val hasNextTier: Boolean,
    val isLoyaltyProgramEligible: Boolean,
    val isLoyaltyProgramEnabled: Boolean,
)
