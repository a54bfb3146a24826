/*
 * Decodable history entry whose status is always non-null, while document number, document type
 * and country may be null.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class NciHistoryResponse(
    val status: FieldIdName<Int>,
    val nciDocumentNumber: String?,
    val documentType: FieldIdName<Long>?,
    val country: FieldIdName<String>?,
)
