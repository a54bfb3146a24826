/*
 * Holds one serialized item with its dateTaken kept as raw text and an optional testStatus, which
 * may be null.
 */
package com.bravenor.data.remote.entity.response.w8benform

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class CyreRelItemResponse(
    val dateTaken: String,
    val testStatus: FieldIdName<Int>?,
)
