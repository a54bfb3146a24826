/*
 * Holds a string id and name; decoding fails if either key is absent.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinBrisaRenOutcomeResponse(val id: String, val name: String)
