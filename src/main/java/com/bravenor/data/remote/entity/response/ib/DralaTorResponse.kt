/*
 * Serializable model of one DralaTor entry, where currency, status and type are each a FieldIdName
 * of String.
 */
package com.bravenor.data.remote.entity.response.ib

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class DralaTorResponse(
    val id: String,
    val name: String,
    val from: String,
    val to: String,
    val currency: FieldIdName<String>,
    val status: FieldIdName<String>,
    val type: FieldIdName<String>,
)
