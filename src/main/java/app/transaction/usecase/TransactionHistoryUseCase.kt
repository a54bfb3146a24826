package app.transaction.usecase

import M2.M0_2
import M2.N0_2
import app.mapper.TransactionMapper
import app.remote.BravenorApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.history.filter.AppliedFilters
import app.remote.TransactionFilterQuery
import app.listeners.LocaleProvider

/**
 * Paging source keyed by page number; each load asks for at most 10 transactions filtered by the
 * applied filters.
 */
class TransactionHistoryUseCase(
    private val apiService: BravenorApi,
    private val localeProvider: LocaleProvider,
    private val filters: AppliedFilters
) : M0_2<Int, Transaction>() {

    override suspend fun c(params: M0_2.a_2<Int>): M0_2.b_2<Int, Transaction> {
        // A missing key means the first load, so paging starts at page 1.
        val page = params.a() ?: 1
        return try {
            val response = apiService.transactions(
                TransactionFilterQuery.buildFilterQuery(filters),
                page = page,
                pageSize = 10,
                locale = localeProvider.locale
            )
            val body = response.b
            if (response.a.D && body != null) {
                M0_2.b_2.b_3(
                    body.items.map { TransactionMapper.toTransaction(it) },
                    if (body.totalPages > page) {
                        page + 1
                    } else {
                        null
                    }
                )
            } else {
                // A failed status or empty body becomes an error page instead of an empty list.
                M0_2.b_2.a_2(ApiErrorException("GetTransactionHistoryUseCase", response))
            }
        } catch (exception: Exception) {
            TaskAwait.logNonFatal("GetTransactionHistoryUseCase", exception)
            M0_2.b_2.a_2(exception)
        }
    }

    override fun a(state: N0_2<Int, Transaction>): Int? {
        // Without a known position there is nothing to refresh around, so refresh restarts from
        // the default key.
        val cp = state.b ?: return null
        val result = state.a(cp)
        val nextKey: Int? = result?.e
        if (result != null && nextKey != null) {
            // Refresh key is derived from the page nearest the position, e.g. next key 4 gives 5.
            return nextKey + 1
        } else if (result == null) {
            return null
        } else {
            val prevKey: Int? = result.i
            if (prevKey == null) return null
            // With no next key, the previous key is used, e.g. previous key 2 gives 1; no keys at
            // all gives null.
            return prevKey - 1
        }
    }

    companion object
}
