/*
 * Serializable upload body that holds a category, tag ids, a filename and the file content as a
 * string; typeId and countryId may be null.
 */
package com.bravenor.data.remote.entity.request.document

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentRequest(
    val categoryId: Long,
    val typeId: Long?,
    val filename: String,
    val countryId: String?,
    val tags: List<Int>,
    val file: String
)
