/*
 * Wraps a list of BrisaRenDocumentRequest entries in one serializable request body.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenDocumentsRequest(
    val documents: List<BrisaRenDocumentRequest>
)
