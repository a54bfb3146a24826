/*
 * Serialized status pairing an allowRetake flag with the list of per-section test responses.
 */
package com.bravenor.data.remote.entity.response.w8benform

import kotlinx.serialization.Serializable

@Serializable
data class TelraNiaFormTestStatusResponse(
    val allowRetake: Boolean,
    val sections: List<TelraNiaFormTestSectionResponse>,
)
