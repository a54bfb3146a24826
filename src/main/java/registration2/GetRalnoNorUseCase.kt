/*
 * Downloads the legal document list for the current language, maps it to AllRalnoNor entries and
 * caches them in the shared LegalDocumentListHolder before returning them. invoke with Unit simply
 * delegates to getDocumentsRemotely so the class works as a UseCase. On failure the holder is left
 * untouched. A bad status or a null body becomes an ApiErrorException, a thrown exception is
 * logged as non-fatal, and both come back as UseCase.Result.Error.
 */
package registration2

import app.account.state.LegalDocumentListHolder
import app.remote.MapiApi
import app.usecase2.UseCase
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ralnonor.AllRalnoNor
import ralnonor.LegalDocumentMapper
import app.contract.LocaleProvider

class GetRalnoNorUseCase(
    private val service: MapiApi,
    val ralnoNorContainer: LegalDocumentListHolder,
    private val localeProvider: LocaleProvider
) : UseCase<Unit, List<AllRalnoNor>> {

    suspend fun getDocumentsRemotely(): UseCase.Result<List<AllRalnoNor>> {
        return try {
            val response =
                service.getRalnoNor(languageId = localeProvider.getLanguage())
            val ralnoNor = response.body()
            if (response.isSuccessful && ralnoNor != null) {
                val localRalnoNor: List<AllRalnoNor> =
                    LegalDocumentMapper.toRalnoNor(
                        networkDocuments = ralnoNor
                    )
                // Stored before returning so that other readers of the holder see this same list.
                ralnoNorContainer.ralnoNor = localRalnoNor
                UseCase.Result.Success(localRalnoNor)
            } else {
                UseCase.Result.Error(
                    exception = ApiErrorException(
                        simpleNameOf(),
                        response
                    )
                )
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(
                simpleNameOf(),
                e
            )
            UseCase.Result.Error(exception = e)
        }
    }

    override suspend fun invoke(params: Unit): UseCase.Result<List<AllRalnoNor>> = getDocumentsRemotely()
}
