/*
 * Returns the user's trading accounts, keeping only those whose platform belongs to the product's
 * platform list. The platform use case runs first, and the accounts request is made only if that
 * succeeds, so either step's error passes through unchanged. invoke wraps everything in a catch
 * that logs each thrown Exception and returns it as Result.Error.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import trading.mapping.mapTradingAccountInfos
import trading.product.TradingAccountInfo

class GetFilteredTradingPlatformsUseCase(
    private val apiService: MobileApi,
    private val getTradingPlatformsByProductIdUseCase: GetTradingPlatformsByProductIdUseCase
) : UseCase<Unit, List<TradingAccountInfo>> {

    /**
     * Any Exception from either network call or the mapping is logged and returned as an error
     * result instead of being thrown.
     */
    override suspend fun invoke(params: Unit): Result<List<TradingAccountInfo>> {
        return try {
            filterPlatformsByProductId()
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e)
        }
    }

    internal suspend fun filterPlatformsByProductId(): Result<List<TradingAccountInfo>> {
        // Fetch the trading platforms of the product
        return when (val platformsResult = getTradingPlatformsByProductIdUseCase.invoke(Unit)) {
            is Result.Error -> Result.Error(platformsResult.exception)
            is Result.Success -> {
                // This is reached only after the platform list loads successfully.
                val response = apiService.getTradingAccountsInfo()
                return response.body().let {
                    // Success needs both a successful status and a non-null body. Otherwise the
                    // response is wrapped in ApiErrorException.
                    if (response.isSuccessful && it != null) {
                        // Accounts are kept by platform id membership. For example, if the
                        // platform ids are [1, 3] and the accounts are on platforms 1, 2 and 3,
                        // only the accounts on 1 and 3 remain, and an empty platform list yields
                        // an empty result.
                        val platforms = it.mapTradingAccountInfos().filter { account ->
                            account.platform.id in platformsResult.output.map { it.id }
                        }
                        Result.Success(platforms)
                    } else {
                        Result.Error(
                            ApiErrorException(
                                simpleNameOf(),
                                response
                            )
                        )
                    }
                }
            }
        }
    }
}
