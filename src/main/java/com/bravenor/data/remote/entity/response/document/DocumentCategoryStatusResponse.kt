/*
 * Pairs a document category with a status decoded as FieldIdName<Int>; decoding needs both fields.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentCategoryStatusResponse(
    val category: DocumentCategoryResponse,
    val status: FieldIdName<Int>,
)
