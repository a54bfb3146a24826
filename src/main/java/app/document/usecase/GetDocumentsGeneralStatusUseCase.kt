/*
 * Fetches the overall documents status in the current language and maps the response body through
 * GeneralStatusMapper into a UseCase.Result. It takes no input, so callers invoke it with Unit.
 */
package app.document.usecase

import app.document.mapping.GeneralStatusMapper
import com.bravenor.domain.model.document.DocumentsGeneralStatus
import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import javax.inject.Inject

class GetDocumentsGeneralStatusUseCase @Inject constructor(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider
) : UseCase<Unit, DocumentsGeneralStatus> {

    override suspend operator fun invoke(params: Unit): UseCase.Result<DocumentsGeneralStatus> {
        return try {
            val response = apiService.getDocumentsGeneralStatus(localeProvider.getLanguage())
            // An error status or a null body yields Result.Error wrapping the response, while an
            // exception from the call or the mapper is logged and returned instead of propagating.
            if (response.isSuccessful && response.body() != null) {
                val generalStatus = GeneralStatusMapper.toGeneralStatus(response.body()!!)
                UseCase.Result.Success(generalStatus)
            } else {
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }
}
