/*
 * Serializable request body that carries a priority id, country, document type and document
 * number, with statusId set to 2 unless the caller passes another value.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class NciHistoryAcceptRequest(
    val statusId: Int = 2,
    val nciPriorityId: String,
    val countryId: String,
    val documentTypeId: Long,
    val nciDocumentNumber: String
)
