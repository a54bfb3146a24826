package com.bravenor.data.remote.entity.request.phoneverification

import kotlinx.serialization.Serializable

/**
 * Data class representing the request to start the phone verification.
 *
 * @property workflowId Workflow ID.
 * @property leadId Lead ID.
 * @property countryCode Country code of the phone number.
 * @property phoneNumber Phone number.
 * @property countryId Country id.
 */
@Serializable
data class StartLeadPhoneVerificationRequest(
    val workflowId: String,
    val leadId: String,
    val countryCode: String?,
    val phoneNumber: String,
    val countryId: String
)
