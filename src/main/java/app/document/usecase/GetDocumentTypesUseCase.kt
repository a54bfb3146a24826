/*
 * Fetches the document types for one category from the remote API, in the language the locale
 * provider gives, and wraps them in its own Result rather than the shared UseCase.Result. Any
 * failure becomes Result.Error, so callers receive errors as values instead of thrown exceptions.
 */
package app.document.usecase

import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.mapping.toDocumentType
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import javax.inject.Inject

class GetDocumentTypesUseCase @Inject constructor(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider
) {

    // Result with [error] or [success] status.
    sealed class Result {
        data class Success(val documentTypes: List<DocumentType>) : Result()
        data class Error(val exception: Exception) : Result()
    }

    // Call API in order to fetch list of document types.
    suspend fun getDocumentTypes(category: DocumentCategory): Result {
        return try {
            val response = apiService.getDocumentTypes(category.id, localeProvider.getLanguage())
            // The body is read only when the status is successful and the body is non-null;
            // otherwise the whole response goes into ApiErrorException.
            if (response.isSuccessful && response.body() != null) {
                val types = response.body()!!.types.map { it.toDocumentType() }
                Result.Success(types)
            } else {
                Result.Error(ApiErrorException("GetDocumentTypesUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetDocumentTypesUseCase", e)
            Result.Error(e)
        }
    }

    companion object {}
}
