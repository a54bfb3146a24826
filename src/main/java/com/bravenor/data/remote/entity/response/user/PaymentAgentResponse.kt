/*
 * Serializable payment agent record holding an id, a name and an active flag.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAgentResponse(
    val id: String,
    val name: String,
    val isActive: Boolean,
)
