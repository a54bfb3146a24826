/*
 * Sits between a flow of stored entities and a collector of UserIbInfo, casting each emitted value
 * to UserIbInfoEntity and forwarding a domain copy downstream. A null value is forwarded as null,
 * so downstream sees the absence rather than a skipped emission. Rewards are copied field by
 * field, and current, next and all tiers go through toLoyaltyTier; UserIbInfoHolder creates one of
 * these for each collection of its flow.
 */
package app.ib

import kotlinx.coroutines.flow.FlowCollector
import com.bravenor.domain.model.ib.LoyaltyReward
import com.bravenor.domain.model.ib.UserIbInfo
import ib.loyalty.model.UserIbInfoEntity
import solvovia.toLoyaltyTier

/**
 * Transform Entity -> Domain object
 */
class UserIbInfoCollector<T>(
    val upstream: FlowCollector<UserIbInfo?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be UserIbInfoEntity or null; any other type throws ClassCastException here.
        val botUserIbInfoEntity = value as UserIbInfoEntity?

        val userIbInfo = botUserIbInfoEntity?.let {
            UserIbInfo(
                id = botUserIbInfoEntity.id,
                isLoyaltyProgramEnabled = botUserIbInfoEntity.isLoyaltyProgramEnabled,
                isLoyaltyProgramEligible = botUserIbInfoEntity.isLoyaltyProgramEligible,
                loyaltyLots = botUserIbInfoEntity.loyaltyLots,
                loyaltyLotsToNextTier = botUserIbInfoEntity.loyaltyLotsToNextTier,
                loyaltyRewards = botUserIbInfoEntity.loyaltyRewards.map {
                    LoyaltyReward(
                        id = it.id,
                        tierId = it.tierId,
                        loyaltyBonusStatusId = it.loyaltyBonusStatusId,
                        transactionId = it.transactionId
                    )
                },
                currentTier = botUserIbInfoEntity.currentTier?.toLoyaltyTier(),
                nextTier = botUserIbInfoEntity.nextTier?.toLoyaltyTier(),
                tiers = botUserIbInfoEntity.tiers.map { it.toLoyaltyTier() }
            )
        }

        upstream.emit(userIbInfo)
    }
}
