/*
 * Serializable payload that pairs a company with a preferred flag and its legal documents; all
 * three fields are required because none has a default.
 */
package com.bravenor.data.remote.entity.response.register

import com.bravenor.data.remote.entity.response.user.BravenorCompanyResponse
import kotlinx.serialization.Serializable

@Serializable
data class CountryCompanyResponse(
    val company: BravenorCompanyResponse,
    val isPreferred: Boolean,
    val documents: List<LegalDocumentResponse>,
)
