/*
 * Feeds the Paging library with notifications, one page of 10 per load, through
 * GetNotificationsUseCase. Each key carries the page number together with the company, product and
 * notification types, and withPage copies those filters onto every new key. Each load that has a
 * key stores it in loadedKey, and getRefreshKey falls back to it when no page next to the anchor
 * gives a key. Pages are only appended, because no load ever returns a previous key.
 */
package app.notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.usecase2.UseCase.Result
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.notification.NotificationType

class NotificationPagingSource(
    internal val getNotificationsUseCase: GetNotificationsUseCase,
) : PagingSource<NotificationPagingSource.Params, Notification>() {

    override fun getRefreshKey(
        state: PagingState<Params, Notification>,
    ): Params? =
        state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // The key of the page that holds the anchor is rebuilt from its neighbour's key: a
            // page loaded with page 3 has next key page 4, so 4 - 1 gives 3 again.
            anchorPage?.prevKey?.let { key -> key.withPage(nextPage = key.nextPage + 1) }
                ?: anchorPage?.nextKey?.let { key -> key.withPage(nextPage = key.nextPage - 1) }
        }
            // With neither (one page), the key that page was loaded with keeps the company and types.
            ?: loadedKey

    /** The key of the last page loaded; the factory hands it from the invalidated source to the next. */
    internal var loadedKey: Params? = null

    override suspend fun load(
        params: LoadParams<Params>,
    ): LoadResult<Params, Notification> {
        // The first load may have no key; it then asks for page 1 with null company, product and
        // types.
        val nextPage = params.key?.nextPage ?: 1
        params.key?.let { loadedKey = it }
        val result = getNotificationsUseCase.invoke(
            GetNotificationsUseCase.Params(
                bravenorCompanyId = params.key?.bravenorCompanyId,
                bravenorProductId = params.key?.bravenorProductId,
                showOnlyUnread = false,
                pageIndex = nextPage,
                pageSize = 10,
                notificationTypes = params.key?.notificationTypes,
            ),
        )

        return when (result) {
            is Result.Success -> {
                val output = result.output
                // A next key exists only when the current page is below the total: with 3 pages in
                // total, loading page 3 gives null and paging stops. A keyless load never produces
                // a next key.
                val nextPageParam = params.key?.takeIf { output.totalPages > it.nextPage }
                    ?.let { it.withPage(nextPage = it.nextPage + 1) }

                LoadResult.Page(
                    output.items,
                    null,
                    nextPageParam
                )
            }

            is Result.Error -> LoadResult.Error(result.exception)
        }
    }

    data class Params(
        val nextPage: Int,
        val bravenorCompanyId: Int,
        val bravenorProductId: Int,
        val notificationTypes: List<NotificationType>?,
    ) {

        /**
         * Copies every filter field and changes only the page, so moving between pages never loses
         * the company, product or types.
         */
        fun withPage(nextPage: Int) =
            Params(
                nextPage = nextPage,
                bravenorCompanyId = bravenorCompanyId,
                bravenorProductId = bravenorProductId,
                notificationTypes = notificationTypes,
            )
    }
}
