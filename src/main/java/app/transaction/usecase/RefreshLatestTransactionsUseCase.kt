/*
 * Fetches the first page of one wallet's transactions, selected with a "WalletId == id" search in
 * the current language, and stores at most three of them in the shared WalletsTransactionsHolder
 * under that wallet id. Failures are returned as Result.Error instead of being thrown, except
 * coroutine cancellation.
 */
package app.transaction.usecase

import app.account.state.WalletsTransactionsHolder
import app.contract.LocaleProvider
import app.remote.MobileApi
import app.usecase2.UseCase
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import app.remote.transactions
import app.usecase2.UseCase.Result
import kotlin.coroutines.cancellation.CancellationException

class RefreshLatestTransactionsUseCase(
    private val apiService: MobileApi,
    private val walletContainer: WalletsTransactionsHolder,
    private val localeProvider: LocaleProvider
) : UseCase<RefreshLatestTransactionsUseCase.Params, Unit> {
    override suspend fun invoke(params: Params): Result<Unit> {
        return try {
            val response = apiService.transactions(
                search = "WalletId == ${params.walletId}",
                pageIndex = 1,
                languageId = localeProvider.getLanguage()
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Keeps at most the first three transactions of the response
                val latest = if (body.items.size > 3) body.items.subList(0, 3) else body.items
                // Only a successful response with a body reaches this line, so a failed call
                // leaves the holder unchanged for this wallet.
                walletContainer.setWalletTransactions(params.walletId, latest)
                Result.Success(Unit)
            } else {
                // A non-success status or a missing body becomes an ApiErrorException wrapping the
                // response, and this path is not logged.
                Result.Error(exception = ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TaskAwait.logNonFatal(simpleNameOf(), e)
            Result.Error(exception = e, false)
        }
    }

    companion object {}

    data class Params(
        val walletId: String
    )
}
