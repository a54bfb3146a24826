/*
 * Decodes the available document types as a list of FieldIdName<Long> entries.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentTypesResponse(
    val types: List<FieldIdName<Long>>
)
