/*
 * Pairs one question with one answer; kotlinx.serialization decodes both as nested serializable
 * objects within a single record.
 */
package com.bravenor.data.remote.entity.response.classification

import kotlinx.serialization.Serializable

@Serializable
data class ClassificationTestInfoQaResponse(
    val question: ClassificationTestInfoQuestionResponse,
    val answer: ClassificationTestInfoAnswerResponse
)
