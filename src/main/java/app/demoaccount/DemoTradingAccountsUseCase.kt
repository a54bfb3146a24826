/*
 * Loads demo trading accounts for the String parameter, which is passed straight to
 * getDemoTradingAccount, and maps each returned item with toTradingAccount.
 */
package app.demoaccount

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import data.mapper.account.toTradingAccount
import trading.product.TradingAccount

class DemoTradingAccountsUseCase(private val apiService: MobileApi) : UseCase<String, List<TradingAccount>> {

    override suspend fun invoke(param: String): Result<List<TradingAccount>> {
        return try {
            val response = apiService.getDemoTradingAccount(param)
            if (response.isSuccessful) {
                // Unlike the currency and account-type use cases, a 2xx reply with a null body or
                // null items gives Success with an empty list, not Error.
                val data = response.body()?.items?.map { it.toTradingAccount() } ?: emptyList()
                Result.Success(data)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    companion object {}
}
