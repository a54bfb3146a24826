package com.bravenor.data.remote.entity.response.regulator

import kotlinx.serialization.Serializable

/**
 * A company of the group that a client of the country can register with, and what the
 * registration screen shows about it.
 */
@Serializable
data class RegulatorResponse(
    val companyId: Int,
    val title: String? = null,
    val name: String? = null,
    val options: List<RegulatorOptionResponse> = emptyList(),
    val optionsPopup: List<String> = emptyList(),
    val link: String,
    val hasPopup: Boolean = false,
    val popupText: List<String>? = null,
    val warnings: List<String> = emptyList(),
    val hasRedirection: Boolean = false,
    val isPreselected: Boolean = false,
)
