/*
 * Decodes one business rule: an integer id, its type as a FieldIdName<Int>, and a hasValue flag.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessRuleResponse(
    val id: Int,

    val businessRuleType: FieldIdName<Int>,

    val hasValue: Boolean,
)
