/*
 * Sends a deposit request to the mobile API for an in-progress payment and sorts the reply into
 * one of five outcomes. invoke builds the request, using buildFieldNameValues to turn bank
 * statements and the target's optional trading-account and campaign ids into name/value details. A
 * successful body goes to mapToResult, which takes the wallet's transaction and any provider
 * redirect from the response. It then chooses a form redirect, a URL redirect, PellaTra or plain
 * success. An unsuccessful HTTP reply, an empty body or a thrown exception all come back as
 * Result.Error.
 */
package app.transaction.usecase

import app.contract.LocaleProvider
import app.mapper.findWalletTransaction
import app.mapper.toTransactionForWallet
import app.mapper.toRedirect
import app.payment.forms.TransactionProviderRedirect
import app.payment.forms.RedirectType
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.FieldNameValue
import com.bravenor.data.remote.entity.request.CreateDepositTransactionRequest
import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.domain.model.wallet.Transaction
import payment.InProgressPayment

class CreateDepositTransactionUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider,
) {

    /**
     * Outcomes of a deposit. Each variant except Error carries the transaction found for the
     * target wallet, and the two redirect variants also carry the provider redirect.
     */
    sealed class Result {
        data class Success(val transaction: Transaction) : Result()
        data class Error(val e: Exception) : Result()
        data class RedirectForm(
            val redirect: TransactionProviderRedirect,
            val transaction: Transaction,
        ) : Result()

        data class RedirectUrl(
            val redirect: TransactionProviderRedirect,
            val transaction: Transaction,
        ) : Result()

        data class PellaTra(
            val transaction: Transaction,
        ) : Result()
    }

    suspend operator fun invoke(inProgressPayment: InProgressPayment): Result {
        try {
            val additionalRequisites = buildFieldNameValues(inProgressPayment)
            val languageId = localeProvider.getLanguage()
            // The amount is converted to Double for the request, and details gets a new ArrayList
            // copy of the collected fields.
            val request = CreateDepositTransactionRequest(
                fromPspId = inProgressPayment.provider.methodId,
                toWalletId = inProgressPayment.providerTarget.walletId,
                pspCurrencyId = inProgressPayment.currencyCode,
                amount = inProgressPayment.amount.toDouble(),
                comment = inProgressPayment.additionalComment,
                details = ArrayList(additionalRequisites),
                languageId = languageId
            )
            val response = apiService.createDeposit(request)
            val success = response.body()
            // An unsuccessful status and a successful status with a null body are handled the same
            // way: both become an ApiErrorException that wraps the raw response.
            if (!response.isSuccessful || success == null) {
                val exception = ApiErrorException(
                    className = "CreateDepositTransactionUseCase",
                    response = response
                )
                return Result.Error(exception)
            }
            // The wallet id selects which transaction in the response is used. The provider's
            // category id only matters when there is no usable redirect.
            return mapToResult(success, inProgressPayment.providerTarget.walletId, inProgressPayment.provider.categoryId)
        } catch (e: Exception) {
            // This also catches failures from the locale lookup and from mapToResult. The
            // exception is logged as non-fatal and returned, not thrown.
            TaskAwait.logNonFatal("CreateDepositTransactionUseCase", e)
            return Result.Error(e)
        }
    }

    companion object {

        /**
         * Details are ordered with bank statements first, in their own order, then
         * tradingAccountId, then campaignId. A null statement list or null id adds nothing, so the
         * list can be empty. For example, two statements plus only a campaign id give three
         * entries.
         */
        private fun buildFieldNameValues(inProgressPayment: InProgressPayment): MutableList<FieldNameValue> {
            val result = mutableListOf<FieldNameValue>()
            inProgressPayment.bankStatements?.let { bankStatements ->
                result.addAll(bankStatements.map { statement ->
                    FieldNameValue(
                        value = statement.value,
                        name = statement.name
                    )
                })
            }
            inProgressPayment.providerTarget.tradingAccountId?.let { tradingAccountId ->
                result.add(
                    FieldNameValue(
                        value = tradingAccountId,
                        name = "tradingAccountId"
                    )
                )
            }
            inProgressPayment.providerTarget.campaignId?.let { campaignId ->
                result.add(
                    FieldNameValue(
                        value = campaignId,
                        name = "campaignId"
                    )
                )
            }
            return result
        }

        private fun mapToResult(
            success: TransactionResponse,
            walletId: String,
            categoryId: String?,
        ): Result {
            // Each step of this chain may be missing: no matching wallet transaction, no provider
            // transaction, no response or no redirect. In that case the redirect is null and only
            // the non-redirect branches can apply.
            val redirectResponse = success.findWalletTransaction(walletId)
                ?.paymentProviderTransaction
                ?.response
                ?.redirect
            // Without a transaction for the wallet the outcome is an Error holding a bare
            // Exception, even if a redirect exists.
            val transaction = success.toTransactionForWallet(walletId)
                ?: return Result.Error(Exception())
            val redirect = redirectResponse?.toRedirect()
            // Branches are checked in order, so a redirect wins over the category check: a form
            // redirect with category "1" still gives RedirectForm. A redirect of any other type
            // falls through to the category test.
            return when {
                redirect != null && redirect.type == RedirectType.REDIRECT_FORM -> {
                    Result.RedirectForm(
                        redirect = redirect,
                        transaction = transaction
                    )
                }
                redirect != null && redirect.type == RedirectType.REDIRECT_URL -> {
                    Result.RedirectUrl(
                        redirect = redirect,
                        transaction = transaction
                    )
                }
                // Only an exact category id of "1" selects PellaTra. A null id or any other value
                // gives Success.
                categoryId == "1" -> {
                    Result.PellaTra(transaction = transaction)
                }

                else -> {
                    Result.Success(transaction = transaction)
                }
            }
        }
    }
}
