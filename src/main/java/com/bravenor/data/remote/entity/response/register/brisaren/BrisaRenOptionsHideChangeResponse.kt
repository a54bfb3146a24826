/*
 * Serializable BrisaRenOptionsResponse subtype with hide, depend, mandatory and onchange settings.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenOptionsHideChangeResponse(
    val hide: Boolean? = null,
    val depend: String? = null,
    val isMandatory: Boolean? = null,
    val onchange: List<BrisaRenOptionsChangeItemResponse>? = null
) : BrisaRenOptionsResponse()
