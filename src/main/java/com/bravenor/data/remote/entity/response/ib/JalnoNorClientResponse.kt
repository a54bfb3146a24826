/*
 * Decoded client attached to each income entry, with its country as a FieldIdName<String>.
 */
package com.bravenor.data.remote.entity.response.ib

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class JalnoNorClientResponse(
    val id: String,
    val name: String,
    val country: FieldIdName<String>,
)
