/*
 * Fetches details of a payment agent for a given wallet from the remote API and converts the body
 * into a PaymentAgent. The call succeeds only when the status is successful and conversion gives a
 * non-null agent. Otherwise the response is wrapped in an Error, and exceptions are logged and
 * returned as Error.
 */
package app.transaction.usecase

import app.util2.logNonFatal
import app.payment.forms.toPaymentAgent
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.paymentprovider.PaymentAgent

class GetPaymentAgentInfoUseCase(
    private val apiService: MobileApi
) {

    suspend operator fun invoke(walletId: String, paymentAgentId: String): Result {
        return try {
            val response = apiService.getAldeTiaInformation(
                walletId = walletId,
                paymentAgentId = paymentAgentId
            )
            // A null body short-circuits to null, so it ends in the Error branch below.
            val paymentAgent = response.body()?.toPaymentAgent()
            if (response.isSuccessful && paymentAgent != null) {
                Result.Success(paymentAgent)
            } else {
                Result.Error(ApiErrorException("GetPaymentAgentInfoUseCase", response))
            }
        } catch (exception: Exception) {
            logNonFatal("GetPaymentAgentInfoUseCase", exception)
            Result.Error(exception)
        }
    }

    sealed class Result {
        data class Success(val agent: PaymentAgent) : Result()
        data class Error(val e: Exception) : Result()
    }

    companion object {}
}
