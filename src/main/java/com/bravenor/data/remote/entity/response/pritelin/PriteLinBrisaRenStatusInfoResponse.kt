/*
 * Holds a string id and name; both keys are required to decode.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinBrisaRenStatusInfoResponse(val id: String, val name: String)
