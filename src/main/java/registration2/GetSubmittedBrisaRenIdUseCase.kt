/*
 * Requests the saved answers from MobileApi for the current language and reports the id they carry
 * as a sealed result. A successful status with a non-null body yields Success with body.id. Any
 * other response becomes Error wrapping an ApiErrorException. A thrown exception is logged as
 * non-fatal and returned as Error instead of propagating.
 */
package registration2

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.pritelin.PriteLinResponse
import app.contract.LocaleProvider

class GetSubmittedBrisaRenIdUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider
) {
    suspend operator fun invoke(): SubmittedBrisaRenIdResult {
        return try {
            val response = apiService.getSavedBrisarenAnswers(localeProvider.getLanguage())
            val body: PriteLinResponse? = response.body()
            if (response.isSuccessful && body != null) {
                // Success carries the brisaRenId from the submitted answers response.
                SubmittedBrisaRenIdResult.Success(body.id)
            } else {
                SubmittedBrisaRenIdResult.Error(
                    ApiErrorException(
                        TAG,
                        response
                    )
                )
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            SubmittedBrisaRenIdResult.Error(e)
        }
    }
    sealed class SubmittedBrisaRenIdResult {
        data class Success(val brisaRenId: String) : SubmittedBrisaRenIdResult()
        data class Error(val e: Exception) : SubmittedBrisaRenIdResult()
    }

    companion object {
        /**
         * This tag labels both the non-fatal log entry and the ApiErrorException.
         */
        private const val TAG = "GetSubmittedBrisaRenIdUse"
    }
}
