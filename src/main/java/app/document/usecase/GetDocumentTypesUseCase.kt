package app.document.usecase

import app.locale.LocaleProvider
import app.logging.logNonFatal
import app.mapping.toDocumentType
import app.remote.ApiService
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import javax.inject.Inject

/**
 * Returns failures as a Result instead of throwing, so callers branch on Success or Error and
 * never need a try block.
 */
class GetDocumentTypesUseCase @Inject constructor(
    private val apiService: ApiService,
    private val localeProvider: LocaleProvider
) {

    // Result with [error] or [success] status.
    sealed class Result {
        data class Success(val types: List<DocumentType>) : Result()
        data class Error(val e: Exception) : Result()
    }

    // Call API in order to fetch list of document types.
    suspend fun getDocumentTypes(category: DocumentCategory): Result {
        return try {
            val response = apiService.getDocumentTypes(category.id, localeProvider.get())
            // A successful status with a null body is treated as an error, so Success always
            // carries a list, possibly empty.
            if (response.status.isSuccessful && response.data != null) {
                val types = response.data!!.documentTypes.map { it.toDocumentType() }
                Result.Success(types)
            } else {
                Result.Error(ApiErrorException("GetDocumentTypesUseCase", response))
            }
        } catch (e: Exception) {
            // Only exceptions are logged; an unsuccessful response becomes an Error without
            // logging.
            logNonFatal("GetDocumentTypesUseCase", e)
            Result.Error(e)
        }
    }

    companion object
}
