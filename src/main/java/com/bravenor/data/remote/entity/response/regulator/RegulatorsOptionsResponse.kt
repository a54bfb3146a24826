/*
 * Serializable response holding one country and the list of regulator entries offered for it.
 */
package com.bravenor.data.remote.entity.response.regulator

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class RegulatorsOptionsResponse(
    val country: FieldIdName<String>,
    val regulators: List<RegulatorResponse>,
)
