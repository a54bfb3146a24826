/*
 * Serializable description of one registration field tied to a country; only id and country are
 * required, and the other fields become null when absent from the JSON.
 */
package com.bravenor.data.remote.entity.response.register

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class CountryRegistrationFieldResponse(
    val id: String,
    val fieldName: String? = null,
    val fieldLabel: String? = null,
    val country: FieldIdName<String>,
    val placeholder: String? = null,
    val validationRule: String? = null,
)
