package com.bravenor.data.remote.entity.request.phoneverification

import kotlinx.serialization.Serializable

/**
 * Data class representing the request to start phone verification for user.
 *
 * @property workflowId Workflow ID.
 */
@Serializable
data class StartUserPhoneVerificationRequest(
    val workflowId: String
)
