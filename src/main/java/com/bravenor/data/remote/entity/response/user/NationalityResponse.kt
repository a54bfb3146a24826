/*
 * Serializable nationality record holding an id, a display name and a primary flag.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

@Serializable
data class NationalityResponse(
    val id: String,
    val name: String,
    val isPrimary: Boolean,
)
