/*
 * Models one document for kotlinx.serialization, where id, status, type and category must be
 * present, while the nullable string fields fall back to null when missing.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentResponse(
    val id: String,
    val name: String? = null,
    val uploadedDate: String? = null,
    val expiryDate: String? = null,
    val downloadHyperlink: String? = null,
    val status: FieldIdName<Long>,
    val type: FieldIdName<Long>,
    val category: FieldIdName<Long>
)
