package app.document.usecase

import app.document.mapping.toGeneralStatus
import app.document.model.DocumentsGeneralStatus
import app.locale.LocaleProvider
import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import javax.inject.Inject

class GetDocumentsGeneralStatusUseCase @Inject constructor(
    private val apiService: ApiService,
    private val localeProvider: LocaleProvider
) : UseCase<Unit, DocumentsGeneralStatus> {

    /**
     * Takes no input; the locale from the provider is sent with every request.
     */
    override suspend fun fetchItems(params: Unit): Result<DocumentsGeneralStatus> {
        return try {
            val response = apiService.getDocumentsGeneralStatus(localeProvider.get())
            // Both a successful status and a non-null body are required; otherwise the whole
            // response is wrapped in ApiErrorException.
            if (response.status.isSuccessful && response.data != null) {
                val generalStatus = response.data!!.toGeneralStatus()
                Result.Success(generalStatus)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            // Exceptions thrown while calling or mapping are logged and returned as Error, never
            // rethrown.
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
