/*
 * Describes one document: its file data, filename, a category and type id (defaulting to 7 and
 * 30), and test properties.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestDocumentRequest(
    val file: String,
    val filename: String,
    val categoryId: Int = 7,
    val typeId: Int = 30,
    val properties: ClassificationTestDocumentProperty,
)
