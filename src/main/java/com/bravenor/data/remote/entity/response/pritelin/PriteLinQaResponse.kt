/*
 * Pairs one question with its answer as one serializable entry.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinQaResponse(
	val question: PriteLinQuestionResponse,
	val answer: PriteLinAnswerResponse,
)
