/*
 * Loads the uploaded documents matching a search string, in the current language, and maps the
 * response items through DocumentMapper into a UseCase.Result. An error status, a null body or a
 * thrown exception each produce Result.Error, as in the other document use cases.
 */
package app.document.usecase

import app.document.mapping.DocumentMapper
import app.document.model.UploadedDocument
import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import javax.inject.Inject

class GetDocumentsUseCase @Inject constructor(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider
) : UseCase<GetDocumentsUseCase.Params, List<UploadedDocument>> {

    override suspend operator fun invoke(params: Params): UseCase.Result<List<UploadedDocument>> {
        return try {
            // The first argument is always 100 whatever the search, and an empty search, the
            // Params default, is sent unchanged.
            val response = apiService.getDocuments(100, params.search, localeProvider.getLanguage())
            if (response.isSuccessful && response.body() != null) {
                val documents = DocumentMapper.toDocuments(response.body()!!.items)
                UseCase.Result.Success(documents)
            } else {
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }

    data class Params(val search: String = "")
}
