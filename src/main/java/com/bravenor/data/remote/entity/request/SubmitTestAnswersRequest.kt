/*
 * Serializable body for one test submission, holding the selected answers together with any
 * free-text answers.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class SubmitTestAnswersRequest(
    val testId: String,
    val category: String,
    val dateTaken: String,
    val selectedAnswers: List<String>,
    val freeAnswers: List<SubmitTestFreeAnswerRequest>,
)
