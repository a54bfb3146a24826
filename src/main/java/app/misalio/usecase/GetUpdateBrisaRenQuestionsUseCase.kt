/*
 * Fetches questions for a token in the current language and converts the response body into a
 * Test. It reports the outcome as NoContent, Success or Error. Exceptions from the request or from
 * handling the body are logged through TaskAwait.logNonFatal and returned as Error.
 */
package app.misalio.usecase

import brisaren.toTest
import app.contract.LocaleProvider
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.register.brisaren.TestResponse
import com.bravenor.domain.model.register.brisaren.Test
import kotlinx.serialization.json.Json

class GetUpdateBrisaRenQuestionsUseCase(
    private val localeProvider: LocaleProvider,
    private val json: Json,
    private val apiService: MobileApi,
) {

    sealed class UseCaseResult {
        object NoContent : UseCaseResult()
        data class Success(val brisaRen: Test) : UseCaseResult()
        data class Error(val e: Exception) : UseCaseResult()
    }

    suspend operator fun invoke(token: String): UseCaseResult {
        val response = try {
            apiService.getMisaLioQuestions(token, localeProvider.getLanguage())
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetUpdateBrisaRenQuestionsUseCase", e)
            return UseCaseResult.Error(e)
        }
        return try {
            val testResponse = response.body()
            // The body is initialized with the Json instance before the status is checked, and any
            // exception here is caught below.
            testResponse?.initialize(json)
            when {
                response.isSuccessful && testResponse != null -> {
                    UseCaseResult.Success(testResponse.toTest())
                }
                // This branch is reached only when the success branch did not match, for example
                // when a 204 arrives without a body.
                response.code() == 204 -> {
                    UseCaseResult.NoContent
                }
                else -> {
                    // Any other case becomes an ApiErrorException built from the response,
                    // including a 200 with a null body.
                    val e = ApiErrorException("GetUpdateBrisaRenQuestionsUseCase", response)
                    UseCaseResult.Error(e)
                }
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetUpdateBrisaRenQuestionsUseCase", e)
            UseCaseResult.Error(e)
        }
    }

    companion object {}
}
