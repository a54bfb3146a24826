/*
 * Serializable body naming the single session id to sign out.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class SignOutRequest(val sessionId: String)
