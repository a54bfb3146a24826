/*
 * Downloads every page of the client's trading accounts and replaces the shared state holder's
 * value with the combined list. Pages are requested one at a time, 30 per page, starting at page
 * 1, with fixed sort and search expressions. A failed or bodiless page throws, so the state is
 * written only after all pages have loaded.
 */
package tradingaccount.usecase

import app.account.state.SingleStateHolder
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountResponse
import kotlinx.coroutines.flow.update

class RefreshTradingAccountsUseCase(
    private val apiService: MobileApi,
    private val tradingAccountContainer: SingleStateHolder,
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val exception: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            val tradingAccounts = getTradingAccountsRecursive(
                currentPage = 1,
                currentAccounts = emptyList()
            )
            // The lambda ignores the previous value, so the whole list is replaced rather than
            // merged.
            tradingAccountContainer.state.update { tradingAccounts }
            Result.Success
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    // Loads page after page, appending each page's items, until the last page is reached.
    private suspend fun getTradingAccountsRecursive(
        currentPage: Int,
        currentAccounts: List<TradingAccountResponse>,
    ): List<TradingAccountResponse> {
        val response = apiService.getClientAreaTradingAccounts(
            pageIndex = currentPage,
            pageSize = 30,
            sort = ORDER,
            search = FILTER,
        )
        val tradingAccounts = response.body()
        if (!response.isSuccessful || tradingAccounts == null) {
            // Throwing here abandons the accounts gathered from earlier pages, so a failure
            // partway through leaves the state unchanged.
            throw ApiErrorException(TAG, response)
        }
        val accounts = currentAccounts + tradingAccounts.items
        // The server's reported page index decides when to stop. With totalPages 3, pages 1, 2 and
        // 3 are fetched and the third returns the list. If totalPages is 0, the first page already
        // satisfies 1 >= 0 and ends the recursion.
        return if (tradingAccounts.pageIndex >= tradingAccounts.totalPages) accounts
            else getTradingAccountsRecursive(currentPage + 1, accounts)
    }

    private companion object {
        const val TAG: String = "RefreshTradingAccountsUseCase"
        /**
         * Sent as the sort query value on every page request.
         */
        const val ORDER: String = "AccountGroupServer.AccountGroup.CurrencyId ASC"
        const val FILTER: String = "Platform != 3"
    }
}
