/*
 * Turns a payment-agent transfer item into a deposit request, sends it through the API and reports
 * the created transaction's id as a sealed result. Failures never escape as exceptions: a rejected
 * response becomes an error wrapping that response, and anything thrown is logged as non-fatal and
 * returned.
 */
package app.pa.usecase

import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import app.util2.logNonFatal
import mapper.toCreateDepositRequest

class CreateDepositFromPaTransactionUseCase(
    private val apiService: MobileApi
) {

    suspend fun createDeposit(transactionItem: PaTransferTransactionItem): CreateDepositResult {
        try {
            val request = transactionItem.toCreateDepositRequest()
            val response = apiService.createDepositFromPaymentAgent(request)
            val transaction = response.body()
            // Both checks are required, so a successful status with an empty body still counts as
            // an error.
            return if (response.isSuccessful && transaction != null) {
                CreateDepositResult.Success(transaction.id)
            } else {
                CreateDepositResult.Error(ApiErrorException("CreateDepositFromPaTransactionUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("CreateDepositFromPaTransactionUseCase", e)
            // Mapping failures from toCreateDepositRequest land here too, since the request is
            // built inside the try.
            return CreateDepositResult.Error(e)
        }
    }

    companion object {}

    sealed class CreateDepositResult {
        data class Success(val id: String) : CreateDepositResult()
        data class Error(val e: Exception) : CreateDepositResult()
    }
}
