/*
 * Decodes a phone record; all eight fields lack defaults, so a payload missing any of them fails
 * decoding.
 */
package com.bravenor.data.remote.entity.response.phoneverification

import kotlinx.serialization.Serializable

@Serializable
data class AddPhoneResponse(
    val id: String,
    val type: String,
    val countryCode: String,
    val number: String,
    val isPrimary: Boolean,
    val isVerified: Boolean,
    val createdDate: String,
    val shouldVerify: Boolean
)
