/*
 * Serializable model pairing an Int-keyed FieldIdName type with an authMedium string that may be
 * null.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class Get2FAUserSettingResponse(
    val type: FieldIdName<Int>,
    val authMedium: String?,
)
