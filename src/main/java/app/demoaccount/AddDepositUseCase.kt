/*
 * Sends a demo deposit for one trading account through MobileApi and turns the outcome into a
 * UseCase Result, so the caller gets Success or Error and no exception escapes.
 */
package app.demoaccount

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.adddeposit.AddDepositRequest

class AddDepositUseCase(
    private val service: MobileApi
) : UseCase<AddDepositUseCase.Params, Unit> {

    data class Params(
        val tradingAccountId: String,
        val amount: Double
    )

    override suspend operator fun invoke(params: Params): Result<Unit> {
        return try {
            with(params) {
                val response = service.addDemoDeposit(
                    AddDepositRequest(
                        tradingAccountId = tradingAccountId,
                        amount = amount
                    )
                )

                if (response.isSuccessful) {
                    Result.Success(Unit)
                } else {
                    // A non-successful HTTP response is wrapped, together with the response, in an
                    // ApiErrorException, and the same false flag is passed here as on the catch
                    // path.
                    Result.Error(ApiErrorException(simpleNameOf(), response), false)
                }
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
