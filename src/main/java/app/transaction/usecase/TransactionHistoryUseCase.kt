/*
 * Supplies transaction history to the Paging library. Each load asks MobileApi for one page of ten
 * transactions, queried from the applied filters and the optional search text, and maps each item
 * to a domain Transaction. Keys are 1-based page indices. A null key loads page 1, and the next
 * key is offered while pages remain. A failed response or a thrown exception is logged and
 * returned as LoadResult.Error.
 */
package app.transaction.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapper.toTransaction
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.history.filter.AppliedFilters
import app.remote.buildFilterQuery
import app.remote.transactions
import com.bravenor.domain.model.wallet.Transaction
import app.contract.LocaleProvider

class TransactionHistoryUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider,
    private val filters: AppliedFilters,
    private val search: String? = null,
) : PagingSource<Int, Transaction>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        val page = params.key ?: 1
        return try {
            val response = apiService.transactions(
                buildFilterQuery(filters, search),
                pageIndex = page,
                pageSize = 10,
                languageId = localeProvider.getLanguage()
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The previous key is always null, so the list only grows forward from the page
                // that was loaded first.
                LoadResult.Page(
                    body.items.map { it.toTransaction() },
                    null,
                    if (body.totalPages > page) {
                        // For example, with totalPages 5, page 4 yields next key 5, while page 5
                        // yields null and ends paging.
                        page + 1
                    } else {
                        null
                    }
                )
            } else {
                // A non-success status or a missing body becomes an error for that page, and this
                // path is not logged.
                LoadResult.Error(ApiErrorException("GetTransactionHistoryUseCase", response))
            }
        } catch (exception: Exception) {
            TaskAwait.logNonFatal("GetTransactionHistoryUseCase", exception)
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
        // With no anchor position, nothing is being shown yet, so null is returned, and load then
        // starts again from page 1.
        val cp = state.anchorPosition ?: return null
        val result = state.closestPageToPosition(cp)
        val nextKey: Int? = result?.nextKey
        if (result != null && nextKey != null) {
            // Refresh key is derived from the page nearest the position, e.g. next key 4 gives 3.
            return nextKey - 1
        } else if (result == null) {
            return null
        } else {
            // Pages built by load always have a null prevKey, so reaching the last page here
            // returns null and refresh restarts at page 1.
            val prevKey: Int? = result.prevKey
            if (prevKey == null) return null
            return prevKey - 1
        }
    }

    companion object {}
}
