package app.document.usecase

import app.document.mapping.toDocuments
import app.document.model.Document
import app.locale.LocaleProvider
import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import javax.inject.Inject

class GetDocumentsUseCase @Inject constructor(
    private val apiService: ApiService,
    private val localeProvider: LocaleProvider
) : UseCase<GetDocumentsUseCase.Params, List<Document>> {

    override suspend fun fetchItems(params: Params): Result<List<Document>> {
        return try {
            // Requests at most 100 documents in one call; there is no paging here, so anything
            // past that limit is not returned.
            val response = apiService.getDocuments(100, params.search, localeProvider.get())
            if (response.status.isSuccessful && response.data != null) {
                val documents = response.data!!.documents.toDocuments()
                Result.Success(documents)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    /**
     * An empty search string is the default.
     */
    data class Params(val search: String = "")
}
