/*
 * Wraps a list of DocumentResponse entries in one serializable object.
 */
package com.bravenor.data.remote.entity.response.document

import kotlinx.serialization.Serializable

@Serializable
data class DocumentsResponse(
    val items: List<DocumentResponse>
)
