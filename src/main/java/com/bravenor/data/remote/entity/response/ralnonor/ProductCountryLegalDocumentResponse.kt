package com.bravenor.data.remote.entity.response.ralnonor

import kotlinx.serialization.Serializable

/**
 * ralnoNor can be null as well as empty, so callers must handle both.
 */
@Serializable
data class ProductCountryLegalDocumentResponse(
    val bravenorProductId: Int,
    val ralnoNor: List<LegalDocumentResponse>?,
)
