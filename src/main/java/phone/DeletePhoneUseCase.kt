/*
 * Deletes a phone number through the mobile API and reports the outcome through its own sealed
 * result rather than the shared UseCase Result type.
 */
package phone

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.user.UserPhoneNumber

class DeletePhoneUseCase(
    private val apiService: MobileApi,
) {

    /**
     * Error holds either an ApiErrorException built from a non-success response or the exception
     * thrown during the call.
     */
    sealed class DeletePhoneResult {
        object DeletePhoneResultSuccess : DeletePhoneResult()
        data class Error(val e: Exception) : DeletePhoneResult()
    }

    suspend operator fun invoke(number: UserPhoneNumber): DeletePhoneResult {
        return try {
            val response = apiService.deletePhoneNumber(number.id)
            if (response.isSuccessful) {
                DeletePhoneResult.DeletePhoneResultSuccess
            } else {
                DeletePhoneResult.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            DeletePhoneResult.Error(e)
        }
    }

    companion object {
        private const val TAG = "DeletePhoneUseCase"
    }
}
