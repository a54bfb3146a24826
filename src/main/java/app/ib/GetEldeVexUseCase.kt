/*
 * A Paging source of DralaTor items that loads 10 per request. Its keys are page numbers starting
 * at 1, and it only pages forward.
 */
package app.ib

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.DralaTor
import app.util2.logNonFatal
import app.ib.mapping.toEldeVex
import app.remote.MobileApi

class GetEldeVexUseCase(
    private val apiService: MobileApi,
) : PagingSource<Int, DralaTor>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DralaTor> =
        try {
            val page = params.key ?: 1

            val response = apiService.getEldeVex("", page, 10)
            val data = response.body()

            if (response.isSuccessful && data != null) {
                val items = data.items.toEldeVex()
                // With totalPages 3, page 2 gives nextKey 3 and page 3 gives null, which ends the
                // list.
                val nextKey = if (data.totalPages > page) page + 1 else null
                LoadResult.Page(data = items, prevKey = null, nextKey = nextKey)
            } else {
                LoadResult.Error(ApiErrorException("GetEldeVexUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetEldeVexUseCase", e)
            LoadResult.Error(e)
        }

    override fun getRefreshKey(state: PagingState<Int, DralaTor>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null

        // The refresh key is the key of the page nearest the anchor. Since load never sets
        // prevKey, the nextKey branch serves these pages: for example, nextKey 4 yields 3.
        page.prevKey?.let { return it + 1 }

        return page.nextKey?.minus(1)
    }

}
