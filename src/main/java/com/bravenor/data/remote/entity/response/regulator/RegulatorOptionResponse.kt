package com.bravenor.data.remote.entity.response.regulator

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * One line of a regulator's option list: its text, its type and its header.
 */
@Serializable
data class RegulatorOptionResponse(
    val optionText: String? = null,
    val type: FieldIdName<Int>? = null,
    val header: String? = null,
    val isIconVisible: Boolean = false,
    val isHeaderStringVisible: Boolean = false,
)
