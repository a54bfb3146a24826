/*
 * Reply to a document upload, decoded with kotlinx.serialization; category and type each arrive
 * wrapped in FieldIdName with Long ids.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentResponse(
    val id: String,
    val originalFilename: String,
    val category: FieldIdName<Long>,
    val type: FieldIdName<Long>
)
