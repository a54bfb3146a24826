/*
 * Serializable body with one reward id, written under the key "RewardId" rather than the property
 * name.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemIbRewardRequest(
    @SerialName("RewardId") val rewardId: String
)
