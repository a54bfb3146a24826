/*
 * Holds a single name string decoded by kotlinx.serialization, which requires the name key.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinAnswerResponse(val name: String)
