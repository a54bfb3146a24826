/*
 * Creates a wallet-linked trading account by mapping Params into a CreateTradingAccountRequest and
 * sending it through MobileApi. A successful status gives Success. The exact code
 * "introducing_broker_not_allowed_for_company" gives BrokerError. Any other error response, or any
 * thrown exception, becomes Error, and thrown exceptions are logged first.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.tradingaccount.CreateTradingAccountRequest

class CreateTradingAccountUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(params: Params): Result {
        return try {
            // Params.accountTypeId is sent as tradingAccountTypeId, and a null introducingBrokerId
            // is passed through as is.
            val request = CreateTradingAccountRequest(
                walletId = params.walletId,
                platformTypeId = params.platformTypeId,
                tradingAccountTypeId = params.accountTypeId,
                leverageTypeId = params.leverageTypeId,
                introducingBrokerId = params.introducingBrokerId,
            )
            val response = apiService.createTradingAccount(request)
            if (response.isSuccessful) {
                Result.Success
            } else {
                val exception = ApiErrorException(TAG, response)
                if (exception.error.code == "introducing_broker_not_allowed_for_company") {
                    // The ApiErrorException is dropped here, so BrokerError carries no error
                    // details.
                    Result.BrokerError
                } else {
                    Result.Error(exception)
                }
            }
        } catch (ex: Exception) {
            // Only exceptions are logged; error responses above are returned without logging.
            TaskAwait.logNonFatal(TAG, ex)
            Result.Error(ex)
        }
    }

    data class Params(
        val walletId: String,
        val platformTypeId: Int,
        val accountTypeId: String,
        val leverageTypeId: String,
        val introducingBrokerId: String?
    )

    sealed class Result {
        object Success : Result()
        object BrokerError : Result()
        data class Error(val exception: Exception) : Result()
    }

    companion object {
        private const val TAG = "CreateTradingAccountUseCase"
    }
}
