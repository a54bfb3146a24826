package tradingaccount.usecase

import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import java.util.Currency

/**
 * Lists currencies for a platform type, using each entry's id as the currency code.
 */
class GetPlatformSupportedCurrenciesUseCase(
    val apiService: ApiService,
) : UseCase<GetPlatformSupportedCurrenciesUseCase.Params, List<Currency>> {

    override suspend fun invoke(
        params: Params
    ): Result<List<Currency>> {
        return try {
            val response = apiService.getTradingAccountCurrencies(
                platformTypeId = params.platformTypeId,
            )
            val data = response.body()?.map {
                // An id that is not a known currency code makes getInstance throw, turning the
                // whole call into an Error.
                Currency.getInstance(it.id)
            }
            // A successful response with no body is still reported as an Error.
            if (response.isSuccessful && data != null) {
                Result.Success(data)
            } else {
                Result.Error(
                    exception = ApiErrorException(tag, response),
                    isFatal = false,
                )
            }
        } catch (e: Exception) {
            logNonFatal(tag, e)
            Result.Error(
                exception = e,
                isFatal = false,
            )
        }
    }

    data class Params(
        val platformTypeId: Int,
    )
}
