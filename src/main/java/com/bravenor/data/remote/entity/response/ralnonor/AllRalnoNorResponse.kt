/*
 * Decodes a company id with a nullable list of ProductCountryLegalDocumentResponse entries; with
 * no default, that key must still appear, though it may be null.
 */
package com.bravenor.data.remote.entity.response.ralnonor

import kotlinx.serialization.Serializable

@Serializable
data class AllRalnoNorResponse(
    val bravenorCompanyId: Int,
    val productCountryRalnoNor: List<ProductCountryLegalDocumentResponse>?,
)
