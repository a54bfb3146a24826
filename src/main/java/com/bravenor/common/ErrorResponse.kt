package com.bravenor.common

import kotlinx.serialization.Serializable

/**
 * The JSON body of a 400 answer of the backend.
 */
@Serializable
data class ErrorResponse(
    val code: String = "",
    val message: String = "",
    val legalEntity: String = "",
)
