/*
 * Serializable document upload body; category and type ids default unless the caller overrides
 * them.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenDocumentRequest(
    val file: String,
    val filename: String,
    val categoryId: Int = 9,
    val typeId: Int = 23,

    val properties: BrisaRenDocumentProperty
)
