/*
 * Serializable priority entry for a country that holds a rule and a list of document types; every
 * field is required and non-null.
 */
package com.bravenor.data.remote.entity.response.document

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class NciPriorityResponse(
    val id: String,
    val country: FieldIdName<String>,
    val priority: Int,
    val final: Boolean,
    val nciRule: NciRuleResponse,
    val documentTypes: List<NciDocumentTypeResponse>,
)
