/*
 * Serializable wrapper that decodes a list of CodeResponse entries from recoveryCodesDto.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class RecoveryCodesResponse(
    val recoveryCodesDto: List<CodeResponse>
)
