/*
 * Fetches the questions for the given input in the current locale language and converts the
 * response body into a Test wrapped in a UseCase.Result.
 */
package registration2

import brisaren.toTest
import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import kotlinx.serialization.json.Json
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.brisaren.Test

class GetBrisaRenQuestionsUseCase(
    private val localeProvider: LocaleProvider,
    private val json: Json,
    private val apiService: MobileApi,
) : UseCase<String, Test> {

    override suspend fun invoke(input: String): UseCase.Result<Test> {
        return try {
            val response = apiService.getQuestions(input, localeProvider.getLanguage())
            val body = response.body()
            // The body is initialized with the shared Json before the success check and before
            // toTest, and a null body skips it and falls to the Error branch.
            body?.initialize(json)
            if (response.isSuccessful && body != null) {
                UseCase.Result.Success(body.toTest())
            } else {
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            // Any exception, including one from initialize or toTest, is logged as non-fatal and
            // returned as an Error with the flag false.
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }
}
