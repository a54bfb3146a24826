package com.bravenor.data.remote.entity.response.w8benform

import kotlinx.serialization.Serializable

/**
 * A saved answer: the question it belongs to (named) and the value given.
 */
@Serializable
data class TelraNiaFormTestAnswerDataResponse(
    val question: TelraNiaFormTestQuestionResponse,
    val answer: TelraNiaFormTestAnswerValueResponse,
)

@Serializable
data class TelraNiaFormTestQuestionResponse(
    val name: String,
)

@Serializable
data class TelraNiaFormTestAnswerValueResponse(
    val value: String,
)
