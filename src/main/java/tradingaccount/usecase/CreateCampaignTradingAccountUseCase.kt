/*
 * Creates a trading account under a campaign by building a CreateCampaignTradingAccountRequest
 * from Params and sending it through MobileApi. A successful status gives Success. The error code
 * "introducing_broker_not_allowed_for_company" gives BrokerError, so callers can handle it
 * separately. Any other error response, or any thrown exception, becomes Error, and thrown
 * exceptions are logged first.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.tradingaccount.CreateCampaignTradingAccountRequest

class CreateCampaignTradingAccountUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(params: Params): Result {
        return try {
            val request = CreateCampaignTradingAccountRequest(
                platformTypeId = params.platformTypeId,
                tradingAccountTypeId = params.tradingAccountTypeId,
                leverageTypeId = params.leverageTypeId,
                introducingBrokerId = params.introducingBrokerId,
                campaignId = params.campaignId,
                currencyId = params.currencyId,
            )
            val response = apiService.createCampaignTradingAccount(request)
            // Only the status is checked, and the response body is ignored.
            if (response.isSuccessful) {
                Result.Success
            } else {
                val exception = ApiErrorException(TAG, response)
                // This is an exact string match, so any other code falls through to Error.
                if (exception.error.code == "introducing_broker_not_allowed_for_company") {
                    Result.BrokerError
                } else {
                    Result.Error(exception)
                }
            }
        } catch (e: Exception) {
            // Only thrown exceptions reach TaskAwait.logNonFatal; error responses are returned
            // without logging here.
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    /**
     * introducingBrokerId is the only optional field and is forwarded unchanged, including null.
     */
    data class Params(
        val platformTypeId: Int,
        val tradingAccountTypeId: String,
        val leverageTypeId: String,
        val campaignId: String,
        val currencyId: String,
        val introducingBrokerId: String?
    )

    sealed class Result {
        data object Success : Result()
        data object BrokerError : Result()
        data class Error(val exception: Exception) : Result()
    }

    companion object {
        private const val TAG = "CreateCampaignTradingAccountUseCase"
    }
}
