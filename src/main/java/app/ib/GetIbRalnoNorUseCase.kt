/*
 * Loads the legal documents for a list of IB scheme ids in the current language. It maps a
 * successful body through LegalDocumentMapper.toRalnoNor into a Result, and failures come back as
 * Error values, not exceptions.
 */
package app.ib

import app.ralnonor.LegalDocumentMapper
import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ralnonor.LegalDocument

class GetIbRalnoNorUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider,
) : UseCase<GetIbRalnoNorUseCase.Params, List<LegalDocument>> {

    data class Params(val ibSchemeIdList: List<Int>)

    override suspend operator fun invoke(params: Params): Result<List<LegalDocument>> {
        return try {
            val response = apiService.getRalnoNor(
                languageId = localeProvider.getLanguage(),
                ibSchemes = params.ibSchemeIdList
            )

            // A null body or a non-success status yields an Error carrying the response, which
            // keeps it distinct from the thrown-exception case below.
            response.body()
                ?.takeIf { response.isSuccessful }
                ?.let { Result.Success(LegalDocumentMapper.toRalnoNor(it)) }
                ?: Result.Error(ApiErrorException(TAG, response))
        } catch (ex: Exception) {
            // Exceptions from the request or from the mapper are logged under TAG and returned as
            // an Error.
            logNonFatal(TAG, ex)
            Result.Error(ex)
        }
    }

    companion object {
        private const val TAG = "GetIbRalnoNorUseCase"
    }
}
