/*
 * Fetches a classification test's questions from the mobile API in the locale provider's language
 * and turns the response into a Test. getQuestions does the work and returns a result value.
 * invoke wraps it for callers that pass callbacks in a Payload, and calls exactly one of them per
 * request.
 */
package app.classification2

import app.contract.LocaleProvider
import app.remote.MobileApi
import app.util2.logNonFatal
import brisaren.toTest
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.brisaren.Test
import kotlinx.serialization.json.Json

/**
 * Fetches the questions of a classification test; every section is marked with the test type it
 * was asked for. Failures come back as Failure and are never thrown.
 */
class GetClassificationQuestionsUseCase(
    private val localeProvider: LocaleProvider,
    private val json: Json,
    private val apiService: MobileApi,
) : TestQuestionsRepository {

    /**
     * onDataReceived may suspend, but onError is a plain function.
     */
    class Payload(
        val companyId: String,
        val testType: String,
        val onDataReceived: suspend (Test) -> Unit,
        val onError: (Exception) -> Unit,
    )

    suspend operator fun invoke(payload: Payload) {
        when (val result = getQuestions(payload.companyId, payload.testType)) {
            is TestQuestionsRepository.TestQuestionsResult.Success -> payload.onDataReceived(result.test)
            is TestQuestionsRepository.TestQuestionsResult.Failure -> payload.onError(result.error)
        }
    }

    override suspend fun getQuestions(companyId: String, testType: String): TestQuestionsRepository.TestQuestionsResult {
        return try {
            val response = apiService.getClassificationQuestions(companyId, testType, localeProvider.getLanguage())
            val body = response.body()
            // The body is initialized with the Json instance before the success check, so this
            // also runs for the body of a failed response.
            body?.initialize(json)
            if (response.isSuccessful && body != null) {
                val test = body.toTest()
                // Every section is stamped with the requested test type, overwriting whatever type
                // toTest gave it. For example, a request for testType "A" yields only sections of
                // type "A".
                test.sections.forEach { it.type = testType }
                TestQuestionsRepository.TestQuestionsResult.Success(test)
            } else {
                TestQuestionsRepository.TestQuestionsResult.Failure(
                    ApiErrorException("GetClassificationQuestionsUseCase", response)
                )
            }
        } catch (e: Exception) {
            // Any exception from the network call, initialize or toTest is logged as non-fatal and
            // returned as Failure instead of being thrown.
            logNonFatal("GetClassificationQuestionsUseCase", e)
            TestQuestionsRepository.TestQuestionsResult.Failure(e)
        }
    }
}
