/*
 * Asks the mobile API to move an amount from a trading account's wallet into that trading account,
 * and reports Success or Error. The request's source and target both come from the trading
 * account. The reply body is reduced to the transaction for that wallet. A failed status, an empty
 * body or no matching transaction all become an ApiErrorException. Thrown exceptions are logged as
 * non-fatal and returned.
 */
package app.transaction.usecase

import app.mapper.toTransactionForWallet
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.CreateTransferToTaTransactionRequest
import com.bravenor.domain.model.wallet.Transaction
import java.math.BigDecimal
import trading.product.TradingAccount

class CreateTransferToTaTransactionUseCase(
    private val apiService: MobileApi,
) {

    sealed class Result {
        data class Success(val transaction: Transaction) : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(tradingAccount: TradingAccount, amount: BigDecimal): Result {
        try {
            val request = CreateTransferToTaTransactionRequest(
                fromWalletId = tradingAccount.walletId,
                toTaId = tradingAccount.id,
                amount = amount.toPlainString(),
            )
            val response = apiService.createTransferToTradingAccount(request)
            val success = response.body()?.let { it.toTransactionForWallet(tradingAccount.walletId) }
            if (!response.isSuccessful || success == null) {
                val exception = ApiErrorException(
                    className = "CreateTransferToTaTransactionUseCase",
                    response = response
                )
                return Result.Error(exception)
            }
            return Result.Success(success)
        } catch (e: Exception) {
            TaskAwait.logNonFatal("CreateTransferToTaTransactionUseCase", e)
            return Result.Error(e)
        }
    }

    companion object {}
}
