/*
 * Carries company feature switches decoded by kotlinx.serialization: mostly booleans, plus one
 * Long cooldown period for the appropriateness test.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

/**
 * Only showProductSwitcher has a default, so only it may be left out of the input, and it then
 * reads as false.
 */
@Serializable
data class CompanyConfigurationResponse(
    val hasRegulatoryOptions: Boolean,
    val hasTraderRoom: Boolean,
    val hasIBRoom: Boolean,
    val hasPARoom: Boolean,
    val hasForexTools: Boolean,
    val hasAutochartist: Boolean,
    val hasStocks: Boolean,
    val hasClassification: Boolean,
    val appropriatenessTestCooldownPeriod: Long,
    val hasNCI: Boolean,
    val hasMultiTier: Boolean,
    val showProductSwitcher: Boolean = false
)
