package app.transaction.usecase

import app.util2.logNonFatal
import app.payment.forms.toPaymentAgent
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.paymentprovider.PaymentAgent

class GetPaymentAgentInfoUseCase(
    private val apiService: MobileApi
) {

    suspend fun invoke(agentId: String, currencyCode: String): Result {
        return try {
            val response = apiService.getAldeTiaInformation(
                agentId = agentId,
                currencyCode = currencyCode
            )
            // Mapping runs before the status check; a body that fails to map on a successful
            // response still gives Error.
            val paymentAgent = response.body?.toPaymentAgent()
            if (response.status.isSuccessful && paymentAgent != null) {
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

    companion object
}
