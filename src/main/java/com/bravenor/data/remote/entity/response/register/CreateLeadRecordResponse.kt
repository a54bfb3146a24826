/*
 * Serializable result of creating a lead record; phoneVerificationId is the only optional field
 * and defaults to null.
 */
package com.bravenor.data.remote.entity.response.register

import kotlinx.serialization.Serializable

@Serializable
data class CreateLeadRecordResponse(
    val leadId: String,
    val activityId: String,
    val phoneVerificationId: String? = null,
    val token: String,
)
