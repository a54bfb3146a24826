/*
 * Describes one email address decoded by kotlinx.serialization, with its id and primary flag.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key stays address even if the property is renamed.
 */
@Serializable
data class EmailResponse(
    val id: String,
    @SerialName("address")
    val address: String,
    val isPrimary: Boolean
)
