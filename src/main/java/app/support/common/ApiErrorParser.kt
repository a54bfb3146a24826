package app.support.common

import com.google.gson.Gson

import com.bravenor.common.ApiError

/**
 * Parses this error's message as JSON into an ApiError; any exception during parsing yields null
 * instead of propagating.
 */
fun com.bravenor.common.ApiError.parseApiError(): ApiError? =
    try {
        // A Gson with the default settings.
        Gson().fromJson(message, ApiError::class.java)
    } catch (e: Exception) {
        null
    }
