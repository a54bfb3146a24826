/*
 * Sends a transfer between two wallets to the remote API and returns a two-case Result. The caller
 * fixes the amount on one side only, and the request variant is chosen from whichever amount is
 * set. Any thrown exception is logged and returned as an Error instead of being propagated, and
 * that includes the one for a missing amount.
 */
package app.transaction.usecase

import app.util2.logNonFatal
import app.mapper.toTransactionForWallet
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.CreateTransferTransactionRequest
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.domain.model.wallet.Wallet
import java.math.BigDecimal

class CreateTransferTransactionUseCase(
    private val apiService: MobileApi
) {

    suspend fun invoke(
        fromWallet: Wallet,
        toWallet: Wallet,
        fromAmount: BigDecimal?,
        toAmount: BigDecimal?
    ): Result {
        return try {
            val response = apiService.createTransfer(
                request = when {
                    // When both amounts are given, only fromAmount is sent. toPlainString avoids
                    // scientific notation, so a BigDecimal of 1E+3 is sent as 1000.
                    fromAmount != null -> CreateTransferTransactionRequest.From(
                        fromWalletId = fromWallet.id,
                        toWalletId = toWallet.id,
                        fromAmount = fromAmount.toPlainString()
                    )
                    // Reached only when fromAmount is null. If toAmount is also null, the else
                    // branch throws, and the catch below turns that into an Error.
                    toAmount != null -> CreateTransferTransactionRequest.To(
                        fromWalletId = fromWallet.id,
                        toWalletId = toWallet.id,
                        toAmount = toAmount.toPlainString()
                    )
                    else -> throw IllegalArgumentException()
                }
            )
            // The transaction is mapped from the sender wallet's side. A null body and a null
            // mapping both leave transaction null.
            val transaction = response.body()?.let { body ->
                body.toTransactionForWallet(fromWallet.id)
            }
            // A successful status with no mappable transaction is still reported as an Error that
            // wraps the response.
            if (response.isSuccessful && transaction != null) {
                Result.Success(transaction)
            } else {
                Result.Error(ApiErrorException("CreateTransferTransactionUseCase", response))
            }
        } catch (exception: Exception) {
            logNonFatal("CreateTransferTransactionUseCase", exception)
            Result.Error(exception)
        }
    }

    sealed class Result {
        data class Success(val transaction: Transaction) : Result()
        data class Error(val e: Exception) : Result()
    }

    companion object {}
}
