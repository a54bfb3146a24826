/*
 * Deserializes login status: the last successful login as a raw string, a failed-login count, and
 * an optional date format.
 */
package com.bravenor.data.remote.entity.response.user

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class MeResponse(
    val lastSuccessfulLogin: String?,
    val failedLoginsCount: Int,
    val dateFormatType: FieldIdName<Int>?,
)
