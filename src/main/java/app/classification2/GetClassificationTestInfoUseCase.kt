/*
 * Fetches the answers and documents a client submitted for one classification test, in the locale
 * provider's language, and maps the response into a TestInfo. getTestInfo returns a result value.
 * invoke unpacks that value into the Payload callbacks: onDataReceived on success, onError
 * otherwise. The private mapper at the bottom copies sections, their answers and the documents one
 * for one, in the order the response lists them.
 */
package app.classification2

import app.contract.LocaleProvider
import app.remote.MobileApi
import app.util2.logNonFatal
import classification.TestDocument
import classification.TestInfo
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.classification.ClassificationTestInfoResponse
import com.bravenor.domain.model.classification.ClassificationInfoAnswer
import com.bravenor.domain.model.classification.ClassificationInfoQa
import com.bravenor.domain.model.classification.ClassificationInfoQuestion
import com.bravenor.domain.model.classification.ClassificationInfoSection

/**
 * Fetches the answers and documents last submitted for a classification test. Failures come back
 * as Failure and are never thrown.
 */
class GetClassificationTestInfoUseCase(
    private val localeProvider: LocaleProvider,
    private val apiService: MobileApi,
) : ClassificationTestRepository {

    class Payload(
        val companyId: String,
        val testType: String,
        val onDataReceived: suspend (TestInfo) -> Unit,
        val onError: (Exception) -> Unit,
    )

    suspend operator fun invoke(payload: Payload) {
        when (val result = getTestInfo(payload.companyId, payload.testType)) {
            is ClassificationTestRepository.TestInfoResult.Success -> payload.onDataReceived(result.info)
            is ClassificationTestRepository.TestInfoResult.Failure -> payload.onError(result.error)
        }
    }

    override suspend fun getTestInfo(companyId: String, testType: String): ClassificationTestRepository.TestInfoResult {
        return try {
            val response = apiService.getClassificationAnswers(companyId, testType, localeProvider.getLanguage())
            val body = response.body()
            // Both checks are needed: a successful status with a null body is still a Failure, and
            // it carries the response inside an ApiErrorException.
            if (response.isSuccessful && body != null) {
                ClassificationTestRepository.TestInfoResult.Success(body.toTestInfo(testType))
            } else {
                ClassificationTestRepository.TestInfoResult.Failure(
                    ApiErrorException("GetClassificationTestInfoUseCase", response)
                )
            }
        } catch (e: Exception) {
            // Exceptions are logged as non-fatal and returned as Failure, including any thrown
            // while mapping the body.
            logNonFatal("GetClassificationTestInfoUseCase", e)
            ClassificationTestRepository.TestInfoResult.Failure(e)
        }
    }
}

/**
 * The type comes from the request argument, not from the response, so the result is labelled with
 * the test that was asked for.
 */
private fun ClassificationTestInfoResponse.toTestInfo(testType: String) = TestInfo(
    id = id,
    sections = sections.map { section ->
        ClassificationInfoSection(
            id = section.id,
            name = section.name,
            order = section.order,
            answers = section.answers.map {
                // A null answer key becomes an empty string. The question's name and order and the
                // answer's name are copied as they are.
                ClassificationInfoQa(
                    question = ClassificationInfoQuestion(it.question.name, it.question.order),
                    answer = ClassificationInfoAnswer(it.answer.key.orEmpty(), it.answer.name),
                )
            },
        )
    },
    documents = documents.map { TestDocument(it.id, it.name) },
    type = testType,
)
