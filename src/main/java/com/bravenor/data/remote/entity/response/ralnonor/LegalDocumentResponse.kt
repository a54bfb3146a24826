/*
 * Holds one legal document decoded with kotlinx.serialization; the nullable fields may be null,
 * while id, type and both country flags must always carry values.
 */
package com.bravenor.data.remote.entity.response.ralnonor

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class LegalDocumentResponse(
    val id: String,
    val code: String?,
    val title: String?,
    val url: String?,
    val step: String?,
    val type: FieldIdName<Int>,
    val showForAllCountries: Boolean,
    val requiredForAllCountries: Boolean,
    val availableCountries: List<AvailableCountryResponse>?,
    val groupReference: String?,
)
