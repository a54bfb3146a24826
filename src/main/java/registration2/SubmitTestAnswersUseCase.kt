/*
 * Flattens a completed Test into a SubmitTestAnswersRequest, posts it to the mobile API and turns
 * the response or any exception into a Result. submitAnswers builds the request and hands it to
 * submit, which can also be called directly with a request built elsewhere.
 */
package registration2

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SubmitTestAnswersRequest
import com.bravenor.data.remote.entity.request.SubmitTestFreeAnswerRequest
import com.bravenor.domain.model.register.brisaren.Test
import java.time.Instant

class SubmitTestAnswersUseCase(
        private val apiService: MobileApi
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend fun submitAnswers(test: Test): Result {
        val testRequest = with(test) {
            // Across all sections, selectedAnswers lists every set single-choice id first and then
            // all multi-select ids, so Q1 selected a and Q2 multi-select [b, c] give [a, b, c].
            // freeAnswers drops null or empty text and pairs each kept answer with its question
            // id. dateTaken is the current time as ISO-8601 text.
            SubmitTestAnswersRequest(
                    testId = id,
                    category = category,
                    dateTaken = Instant.now().toString(),
                    selectedAnswers = sections.flatMap { it.questions }.mapNotNull { it.selectedAnswerId } +
                            sections.flatMap { it.questions }.flatMap { it.multiSelectAnswer ?: emptyList() },
                    freeAnswers = sections.flatMap { it.questions }.mapNotNull { question ->
                        question.freeAnswer
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { freeAnswer ->
                                    SubmitTestFreeAnswerRequest(
                                            testQuestionId = question.id,
                                            answer = freeAnswer
                                    )
                                }
                    }
            )
        }
        return submit(testRequest)
    }

    suspend fun submit(test: SubmitTestAnswersRequest): Result {
        return try {
            val response = apiService.submitAccountTests(test)
            // Only a 2xx status counts as Success. Any other status is wrapped in an
            // ApiErrorException built from the response.
            if (response.isSuccessful) {
                Result.Success
            } else {
                Result.Error(ApiErrorException(TAG, response))
            }

        } catch (e: Exception) {
            // Exceptions from the call are logged as non-fatal and returned as Error, so callers
            // handle failure through Result alone.
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "SubmitTestAnswersUseCase"
    }
}
