package ib.loyalty.model

/**
 * IB user info with loyalty program details.
 * @property id ID of the user IB info
 * @property isLoyaltyProgramEnabled whether the loyalty program is enabled
 * @property isLoyaltyProgramEligible whether the user is eligible for the loyalty program
 * @property loyaltyLots loyalty lots
 * @property loyaltyLotsToNextTier lots required to reach next tier level
 * @property currentTier the current tier
 * @property nextTier the next tier
 * @property loyaltyRewards loyalty rewards
 * @property tiers all the tiers
 * */
data class UserIbInfoEntity(
    val id: String,
    val isLoyaltyProgramEnabled: Boolean,
    val isLoyaltyProgramEligible: Boolean,
    val loyaltyLots: Double,
    val loyaltyLotsToNextTier: Double,
    val currentTier: LoyaltyTierEntity?,
    val nextTier: LoyaltyTierEntity?,
    val loyaltyRewards: List<LoyaltyRewardEntity>,
    val tiers: List<LoyaltyTierEntity>,
)
