/*
 * Submits an in-progress withdrawal to the remote API and sorts the reply into a Result that says
 * whether a provider redirect must follow. Everything is read for the payment's provider-target
 * wallet. A failed status or an empty body becomes an Error that wraps the response, and thrown
 * exceptions are logged and returned as Error. With a body present, mapToResult finds that
 * wallet's transaction, reads any redirect from its provider data, and picks Success, RedirectForm
 * or RedirectUrl.
 */
package app.transaction.usecase

import app.util2.logNonFatal
import app.mapper.findWalletTransaction
import app.mapper.toRedirect
import app.mapper.toTransactionForWallet
import app.payment.forms.RedirectType
import app.payment.forms.TransactionProviderRedirect
import app.remote.MobileApi
import app.request.toRequest
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.domain.model.wallet.Transaction
import payment.InProgressPayment

class CreateWithdrawTransactionUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(withdraw: InProgressPayment): Result {
        return try {
            val response = apiService.createWithdrawal(
                request = withdraw.toRequest()
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body.mapToResult(withdraw.providerTarget.walletId)
            } else {
                Result.Error(ApiErrorException("CreateWithdrawTransactionUseCase", response))
            }
        } catch (exception: Exception) {
            logNonFatal("CreateWithdrawTransactionUseCase", exception)
            Result.Error(exception)
        }
    }

    sealed class Result {
        data class Success(val transaction: Transaction) : Result()
        /**
         * Each redirect variant carries the redirect together with the created transaction.
         */
        data class RedirectForm(
            val redirect: TransactionProviderRedirect,
            val transaction: Transaction
        ) : Result()

        data class RedirectUrl(
            val redirect: TransactionProviderRedirect,
            val transaction: Transaction
        ) : Result()

        data class Error(val e: Exception) : Result()
    }

    private fun TransactionResponse.mapToResult(walletId: String): Result {
        // A missing link anywhere in this chain yields null and so plain Success. The chain runs
        // from the wallet's transaction through its provider response to the redirect.
        val redirect = findWalletTransaction(walletId = walletId)
            ?.paymentProviderTransaction
            ?.response
            ?.redirect
            ?.toRedirect()
        // A body that yields no transaction for the wallet becomes an Error with a bare exception,
        // even after a successful HTTP status.
        val transaction = toTransactionForWallet(walletId)
            ?: return Result.Error(Exception())
        return when {
            redirect == null -> Result.Success(transaction)
            redirect.type == RedirectType.REDIRECT_FORM -> Result.RedirectForm(
                redirect = redirect,
                transaction = transaction
            )
            // Redirect types other than form or URL fall through to Success, and the redirect is
            // dropped.
            redirect.type == RedirectType.REDIRECT_URL -> Result.RedirectUrl(
                redirect = redirect,
                transaction = transaction
            )
            else -> Result.Success(transaction)
        }
    }

    companion object {}
}
