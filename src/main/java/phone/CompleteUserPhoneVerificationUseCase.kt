/*
 * Submits a verification code for a phone number to the server and, once the server accepts it,
 * updates that number in the shared account state with true; a rejected status or any exception
 * becomes Result.Error.
 */
package phone

import app.account.state.AccountStateHolder
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.phoneverification.CompletePhoneVerificationRequest

class CompleteUserPhoneVerificationUseCase(
    private val apiService: MobileApi,
    private val userContainer: AccountStateHolder,
) : UseCase<CompleteUserPhoneVerificationUseCase.Params, Unit> {

    data class Params(
        val phoneNumberId: String,
        val verificationId: String,
        val code: String,
    )

    override suspend fun invoke(params: Params): Result<Unit> {
        return try {
            // Only the code goes in the request body; the phone number id and verification id are
            // passed to the API as separate arguments.
            val body = CompletePhoneVerificationRequest(params.code)
            val response = apiService.completePhoneVerification(
                phoneNumberId = params.phoneNumberId,
                verificationId = params.verificationId,
                request = body,
            )
            if (response.isSuccessful) {
                // This runs only after a success status, so a rejected code leaves the account
                // state as it was.
                userContainer.updatePhoneNumber(params.phoneNumberId, true)
                Result.Success(Unit)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
