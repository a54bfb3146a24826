/*
 * Serializable rule label carrying both a full name and a short name.
 */
package com.bravenor.data.remote.entity.response.document

import kotlinx.serialization.Serializable

@Serializable
data class NciRuleResponse(
    val name: String,
    val shortName: String,
)
