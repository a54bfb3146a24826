/*
 * Fetches the questions for a legal entity from the mobile API in the current language and
 * converts the body into a Test. Every outcome is returned as a UseCase Result rather than thrown.
 */
package app.ib

import brisaren.toTest
import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.brisaren.Test
import kotlinx.serialization.json.Json

class GetCalnoRixTestUseCase(
    private val localeProvider: LocaleProvider,
    private val json: Json,
    private val apiService: MobileApi
) : UseCase<GetCalnoRixTestUseCase.Params, Test> {

    /**
     * subCategory may be null and is passed to the API unchanged as the sub-category id.
     */
    data class Params(
        val legalEntityId: String,
        val subCategory: Int?
    )

    override suspend operator fun invoke(params: Params): Result<Test> {
        return try {
            // A missing body or an unsuccessful status both fall through to an Error that wraps
            // the raw response.
            val response = apiService.getIbInfoQuestions(
                companyId = params.legalEntityId,
                languageId = localeProvider.getLanguage(),
                subCategoryId = params.subCategory
            )

            // The response body is initialized with the JSON instance before the success check.
            response.body()
                ?.also { it.initialize(json) }
                ?.takeIf { response.isSuccessful }
                ?.let { it.toTest() }
                ?.let { Result.Success(it) }
                ?: Result.Error(ApiErrorException(this.simpleNameOf(), response))
        } catch (e: Exception) {
            // An exception from the request, from initialize or from toTest is logged as non-fatal
            // and returned as an Error instead of propagating.
            logNonFatal(this.simpleNameOf(), e)
            Result.Error(e)
        }

    }
}
