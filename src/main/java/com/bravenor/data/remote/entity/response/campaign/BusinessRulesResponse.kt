/*
 * Pairs a BusinessRuleResponse with a Double value, and decoding needs both fields present.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

@Serializable
data class BusinessRulesResponse(
    val businessRule: BusinessRuleResponse,

    val businessRuleValue: Double,
)
