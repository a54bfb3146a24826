/*
 * Cancels a pending phone verification on the server and updates the shared account state only
 * when the server accepts the cancel; all other outcomes come back as Result.Error.
 */
package phone

import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import app.account.state.AccountStateHolder
import com.bravenor.common.exception.ApiErrorException

class CancelUserPhoneVerificationUseCase(
    private val apiService: MobileApi,
    private val userContainer: AccountStateHolder,
) : UseCase<CancelUserPhoneVerificationUseCase.Params, Unit> {

    data class Params(
        val phoneNumberId: String,
        val verificationId: String,
    )

    override suspend fun invoke(params: Params): Result<Unit> {
        return try {
            val response = apiService.cancelPhoneVerification(params.phoneNumberId, params.verificationId)
            if (response.isSuccessful) {
                // Cancel passes false for this number, where completion passes true, and it runs
                // only after a success status, so a failed or thrown call leaves the account state
                // unchanged.
                userContainer.updatePhoneNumber(params.phoneNumberId, false)
                Result.Success(Unit)
            } else {
                // A non-success status is reported as an error, so callers can tell a rejected
                // cancel apart.
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
