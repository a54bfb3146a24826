/*
 * Converts loyalty tier data into two shapes. A local entity becomes the domain LoyaltyTier, and a
 * remote response becomes SolvoViaTier. Fields are copied one to one with no defaults or checks.
 */
package solvovia

import com.bravenor.domain.model.ib.LoyaltyReward
import com.bravenor.domain.model.ib.LoyaltyTier
import ib.loyalty.model.LoyaltyTierEntity
import com.bravenor.data.remote.entity.response.ib.LoyaltyTierInfoResponse

fun LoyaltyTierEntity.toLoyaltyTier(): LoyaltyTier {
    return LoyaltyTier(
        id = id,
        name = name,
        description = description,
        minLots = minLots,
        isAvailable = isAvailable,
        amount = amount,
        label = label,
        groupId = groupId,
        reward = ibReward?.let {
            // A reward is built only when ibReward is non-null. Otherwise the LoyaltyTier gets a
            // null reward.
            LoyaltyReward(
                id = it.id,
                tierId = it.tierId,
                loyaltyBonusStatusId = it.loyaltyBonusStatusId,
                transactionId = it.transactionId
            )
        }
    )
}

fun LoyaltyTierInfoResponse.toSolvoViaTier(): SolvoViaTier {
    return SolvoViaTier(
        id = id,
        label = label,
        groupId = groupId,
        amount = amount,
        minLots = minLots,
        imageUri = imageUri
    )
}
