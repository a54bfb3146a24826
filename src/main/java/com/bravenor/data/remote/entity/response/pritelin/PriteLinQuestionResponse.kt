/*
 * Serializable question record holding a name and an integer order.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinQuestionResponse(
	val name: String,
	val order: Int,
)
