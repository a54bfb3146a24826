package ib.loyalty.model

/**
 * IB loyalty tier entity.
 * @property id ID of tier
 * @property name name of tier
 * @property description description of tier
 * @property minLots minimal lots required to achieve this tier
 * @property isAvailable current tier availability
 * @property amount reward amount
 * @property groupId tier group ID
 * @property label tier label name
 * @property ibReward reward connected to the tier, if any
 * */
data class LoyaltyTierEntity(
    val id: Int,
    val name: String?,
    val description: String,
    val minLots: Double,
    val isAvailable: Boolean = true,
    val amount: Double,
    val groupId: Int,
    val label: String?,
    val ibReward: LoyaltyRewardEntity?,
)
