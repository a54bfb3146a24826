/*
 * Serializable response pairing a risk-warning id and percentage with the company response it
 * applies to.
 */
package com.bravenor.data.remote.entity.response.riskwarning

import com.bravenor.data.remote.entity.response.user.BravenorCompanyResponse
import kotlinx.serialization.Serializable

@Serializable
data class RiskWarningNumberResponse(
    val id: String,
    val percentage: Double,
    val bravenorCompany: BravenorCompanyResponse,
)
