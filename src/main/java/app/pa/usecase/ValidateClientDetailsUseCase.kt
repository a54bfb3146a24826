/*
 * Asks the API to validate a payment-agent client and returns the client's id as a sealed result.
 * A rejected response or empty body becomes an error wrapping the response. Any thrown exception
 * is logged as non-fatal and returned, so callers only need to branch on the result.
 */
package app.pa.usecase

import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import app.util2.logNonFatal

class ValidateClientDetailsUseCase(
    private val apiService: MobileApi
) {
    suspend fun validate(
        transactionTypeName: String,
        firstName: String,
        lastName: String
    ): ValidateClientResult {
        try {
            // The arguments are passed on by position, not by name. transactionTypeName goes to
            // paymentAgentWalletId, firstName to clientName and lastName to clientWalletName, so
            // callers must supply values with those meanings.
            val response = apiService.validatePaymentAgentClientDetails(
                paymentAgentWalletId = transactionTypeName,
                clientName = firstName,
                clientWalletName = lastName
            )
            val client = response.body()
            // A success status with a null body is treated as an error, not as a success.
            return if (response.isSuccessful && client != null) {
                ValidateClientResult.Success(client.id)
            } else {
                ValidateClientResult.Error(ApiErrorException("ValidateClientDetailsUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("ValidateClientDetailsUseCase", e)
            return ValidateClientResult.Error(e)
        }
    }

    companion object {}

    sealed class ValidateClientResult {
        data class Success(val id: String) : ValidateClientResult()
        data class Error(val e: Exception) : ValidateClientResult()
    }
}
