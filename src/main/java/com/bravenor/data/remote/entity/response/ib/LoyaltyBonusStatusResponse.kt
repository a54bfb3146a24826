package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

/**
 * The status of a loyalty reward's bonus, by its id.
 */
@Serializable
data class LoyaltyBonusStatusResponse(
    val id: Int,
)
