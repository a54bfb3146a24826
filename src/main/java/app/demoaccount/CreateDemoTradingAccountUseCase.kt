/*
 * Creates a demo trading account through MobileApi and reports the outcome with its own sealed
 * Result instead of the shared UseCase type, so callers can handle the account limit apart from
 * other errors. Params are passed to the request constructor by position, so their order must stay
 * in step with that constructor.
 */
package app.demoaccount

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.demotradingaccount.CreateDemoTradingAccountRequest

class CreateDemoTradingAccountUseCase(
    private val service: MobileApi
) {

    data class Params(
        val leverageTypeId: String,
        val platformTypeId: String,
        val tradingAccountTypeId: String,
        val accountCurrencyId: String,
        val classificationTypeId: String?,
        val deposit: String
    )

    sealed class Result {
        data object Success : Result()
        data object MaxAccountsError : Result()
        data class Error(val exception: Exception) : Result()
    }

    suspend operator fun invoke(params: Params): Result {
        return try {
            with(params) {
                val response = service.createDemoTradingAccount(
                    CreateDemoTradingAccountRequest(
                        leverageTypeId,
                        platformTypeId,
                        tradingAccountTypeId,
                        accountCurrencyId,
                        classificationTypeId,
                        deposit
                    )
                )

                if (response.isSuccessful) {
                    Result.Success
                } else {
                    val apiErrorException = ApiErrorException(useCaseName, response)

                    // Only this exact code string becomes MaxAccountsError, and any other failing
                    // response falls through to a generic Error that carries the
                    // ApiErrorException.
                    if (apiErrorException.error.code == "max_number_of_demo_accounts_reached") {
                        Result.MaxAccountsError
                    } else {
                        Result.Error(apiErrorException)
                    }
                }
            }
        } catch (e: Exception) {
            // Anything thrown inside the try, including while building the ApiErrorException or
            // reading its code, is logged under the fixed name and returned as Error.
            logNonFatal(useCaseName, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val useCaseName = "CreateDemoTradingAccountUseCase"
    }
}
