/*
 * Pages through IB income records from the mobile API as an AndroidX PagingSource, sending the
 * applied filters as a search expression with each request. Keys are 1-based page indexes. load
 * maps each successful page to JalnoNor items and derives the next key from totalPages, while
 * getRefreshKey picks the page to reload around the current position. Only forward paging happens,
 * because prevKey is always null.
 */
package app.ib

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ib.mapping.toIbIncomes
import app.jalnonor.filter.toFilterExpression
import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.JalnoNor
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

class GetJalnoNorUseCase(
    private val apiService: MobileApi,
    private val filters: AppliedFilters
) : PagingSource<Int, JalnoNor>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JalnoNor> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val page = params.key ?: 1
            // The expression is rebuilt on every load from the filters given at construction.
            val filterExpression = toFilterExpression(filters)

            val response = apiService.getIbIncomes(
                search = filterExpression,
                pageIndex = page,
                pageSize = PAGE_SIZE,
            )

            val body = response.body()

            if (response.isSuccessful && body != null) {
                val data = body.items.toIbIncomes()

                // With totalPages = 3, page 2 gives nextKey 3, and page 3 gives null, which ends
                // paging.
                val nextKey = if (body.totalPages > page) page + 1 else null
                LoadResult.Page(data = data, prevKey = null, nextKey = nextKey)
            } else {
                LoadResult.Error(ApiErrorException("GetJalnoNorUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetJalnoNorUseCase", e)
            LoadResult.Error(e)
        }
    }

    // Refresh from the page closest to the anchor: the page after its previous key, or before its next key.
    override fun getRefreshKey(state: PagingState<Int, JalnoNor>): Int? {
        val lastKey = state.anchorPosition ?: return null

        val body = state.closestPageToPosition(lastKey) ?: return null

        // If the closest page has prevKey null and nextKey 3, this returns 2.
        return body.prevKey?.plus(1) ?: body.nextKey?.minus(1)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
