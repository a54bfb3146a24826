/*
 * Decodes a phone number lookup result; all fields are non-null, and country is a FieldIdName
 * typed with String.
 */
package com.bravenor.data.remote.entity.response

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberLookupResponse(
    val numberType: String,
    val nationalFormat: String,
    val phoneNumber: String,
    val country: FieldIdName<String>,
)
