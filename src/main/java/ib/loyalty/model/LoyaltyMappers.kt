/*
 * Maps loyalty API responses into domain entities: toUserIbInfoEntity flattens the nested
 * loyaltyDetails into UserIbInfoEntity, reusing toTierEntity for the current, next and listed
 * tiers. Rewards are built inline as LoyaltyRewardEntity, keeping only the bonus status id.
 */
package ib.loyalty.model

import com.bravenor.data.remote.entity.response.ib.LoyaltyTierResponse
import com.bravenor.data.remote.entity.response.ib.UserIbInfoResponse

internal fun LoyaltyTierResponse.toTierEntity(): LoyaltyTierEntity {
    val ibReward = ibReward?.let {
        LoyaltyRewardEntity(
            id = it.id,
            tierId = it.tierId,
            loyaltyBonusStatusId = it.loyaltyBonusStatus.id,
            transactionId = it.transactionId,
        )
    }
    // isAvailable is not passed, so every mapped tier takes the entity default of true;
    // htmlPrizeText becomes description.
    return LoyaltyTierEntity(
        id = id,
        name = name,
        description = htmlPrizeText,
        minLots = minLots,
        amount = amount,
        groupId = groupId,
        label = label,
        ibReward = ibReward,
    )
}

internal fun UserIbInfoResponse.toUserIbInfoEntity(): UserIbInfoEntity {
    // A null currentTier or nextTier stays null through the safe calls.
    return UserIbInfoEntity(
        id = id,
        isLoyaltyProgramEnabled = isLoyaltyProgramEnabled,
        isLoyaltyProgramEligible = isLoyaltyProgramEligible,
        loyaltyLots = loyaltyDetails.loyaltyLots,
        loyaltyLotsToNextTier = loyaltyDetails.loyaltyLotsToNextTier,
        currentTier = loyaltyDetails.currentTier?.toTierEntity(),
        nextTier = loyaltyDetails.nextTier?.toTierEntity(),
        loyaltyRewards = loyaltyDetails.loyaltyRewards.map {
            // Same field mapping as the ibReward built in toTierEntity.
            LoyaltyRewardEntity(
                id = it.id,
                tierId = it.tierId,
                loyaltyBonusStatusId = it.loyaltyBonusStatus.id,
                transactionId = it.transactionId,
            )
        },
        tiers = loyaltyDetails.tiers.map {
            it.toTierEntity()
        },
    )
}
