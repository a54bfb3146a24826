/*
 * Fetches the question definitions for the tax-form test and flattens them into a
 * TelraNiaFormTest. invoke requests the questions, calls initialize with the injected Json on any
 * body, then maps every section's questions into one list; failed responses and thrown exceptions
 * both become Error, and thrown ones are also logged as non-fatal.
 */
package telrania

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.register.brisaren.TestResponse
import app.util2.logNonFatal
import app.remote.MobileApi
import app.taxform.TelraNiaFormAnswer
import app.taxform.TelraNiaFormQuestion
import app.taxform.TelraNiaFormTest
import kotlinx.serialization.json.Json

class GetTelraNiaFormQuestionsUseCase(
    private val apiService: MobileApi,
    private val json: Json,
) {

    companion object {
        /**
         * Section boundaries are dropped: questions from all sections are concatenated in section
         * order, and a missing widget gives an empty widget name instead of null.
         */
        private fun mapToForm(response: TestResponse) = TelraNiaFormTest(
            response.id,
            response.category,
            response.sections.flatMap { section ->
                section.questions.map { question ->
                    TelraNiaFormQuestion(
                        question.widget?.name.orEmpty(),
                        question.id,
                        question.answers.map { TelraNiaFormAnswer(it.id, it.name) }
                    )
                }
            }
        )
    }

    suspend operator fun invoke(): Result = try {
        // "5" identifies the W-8BEN test
        val response = apiService.getTaxFormQuestions("5")
        val body = response.body()
        // Runs on any non-null body before the success check below.
        body?.initialize(json)

        // A successful response without a body is still reported as Error.
        if (response.isSuccessful && body != null) {
            Result.Success(mapToForm(body))
        } else {
            Result.Error(
                ApiErrorException("GetW8BenFormQuestionsUseCase", response))
        }
    } catch (e: Exception) {
        logNonFatal("GetW8BenFormQuestionsUseCase", e)
        Result.Error(e)
    }

    sealed class Result {

        data class Success(val form: TelraNiaFormTest) : Result()

        data class Error(val e: Exception) : Result()
    }
}
