package app.support.common

import json.JsonMapper
import jsonconfig.JsonConfig

import com.bravenor.common.ApiError

import java.util.Collections

/**
 * Parses this error's message as JSON into an ApiError; any exception during parsing yields null
 * instead of propagating.
 */
fun com.bravenor.common.ApiError.parseApiError(): ApiError? =
    try {
        JsonMapper(
            JsonConfig.defaults,
            Collections.emptyMap(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList()
        ).parse(message, ApiError::class.java)
    } catch (e: Exception) {
        null
    }
