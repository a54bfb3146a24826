/*
 * Serializable body pairing a refresh token string with a session id string, both keyed by
 * property name.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class RefreshAccessTokenRequest(val refreshToken: String, val sessionId: String)
