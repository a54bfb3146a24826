/*
 * Serializable response pairing a date format's integer id with its name.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class DateFormatResponse(
    val id: Int,
    val name: String,
)
