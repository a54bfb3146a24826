/*
 * Wraps a list of document entries into one kotlinx-serializable upload request body.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentsRequest(
    val documents: List<UploadDocumentRequest>,
)
