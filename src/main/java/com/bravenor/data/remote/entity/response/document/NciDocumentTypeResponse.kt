/*
 * Serializable model pairing a document type's numeric id with its name.
 */
package com.bravenor.data.remote.entity.response.document

import kotlinx.serialization.Serializable

@Serializable
data class NciDocumentTypeResponse(
    val documentTypeId: Long,
    val name: String,
)
