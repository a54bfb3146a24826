/*
 * Decodes support contact details; both the phone number and the email are non-null strings.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class SupportContactsResponse(
    val supportPhoneNumber: String,
    val supportEmail: String,
)
