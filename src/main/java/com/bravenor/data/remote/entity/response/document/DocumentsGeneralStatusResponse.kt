/*
 * Holds the overall documents status, typed FieldIdName<Int> rather than Long, together with one
 * status entry per category.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentsGeneralStatusResponse(
    val generalStatus: FieldIdName<Int>,
    val categoryStatuses: List<DocumentCategoryStatusResponse>
)
