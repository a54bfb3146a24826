/*
 * Fetches demo trading account currencies from MobileApi for a platform type and company, converts
 * them to java.util.Currency values, and wraps the outcome in Result.
 */
package app.demoaccount

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import currency.toCurrencies
import java.util.Currency

class DemoAccountCurrenciesUseCase(private val apiService: MobileApi) : UseCase<DemoAccountCurrenciesUseCase.Params, List<Currency>> {

    data class Params(val platformTypeId: String, val bravenorCompanyId: String)

    override suspend operator fun invoke(param: Params): Result<List<Currency>> {
        return try {
            val response = apiService.getDemoTradingAccountCurrencies(param.platformTypeId, param.bravenorCompanyId)
            val data = response.body()
            // Success needs both a 2xx status and a non-null body; an HTTP error or missing body
            // becomes an ApiErrorException carrying the response, while any thrown exception is
            // passed to logNonFatal and returned as Error.
            if (response.isSuccessful && data != null) {
                Result.Success(data.toCurrencies())
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
