package ib.loyalty.model

/**
 * Loyalty reward details.
 * @property id reward ID
 * @property tierId ID of tier
 * @property loyaltyBonusStatusId status of reward
 * @property transactionId transaction ID
 * */
data class LoyaltyRewardEntity(
    val id: String,
    val tierId: Int,
    val loyaltyBonusStatusId: Int,
    val transactionId: String?,
)
