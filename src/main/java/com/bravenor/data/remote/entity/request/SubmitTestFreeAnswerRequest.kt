/*
 * Pairs a test question id with its free-text answer inside freeAnswers.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class SubmitTestFreeAnswerRequest(
    val testQuestionId: String,
    val answer: String,
)
