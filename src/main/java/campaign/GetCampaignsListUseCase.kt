/*
 * Supplies campaign items to the Paging library one page at a time, mapping each remote list
 * response to CampaignItem values; load fetches the page for a key starting at 1, and
 * getRefreshKey picks the key to reload around the visible position.
 */
package campaign

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.campaign.CampaignItem
import app.campaign.toCampaignItem
import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException

class GetCampaignsListUseCase(private val apiService: MobileApi) : PagingSource<Int, CampaignItem>() {

    /**
     * Returns null without an anchor, otherwise the page next to the closest page's keys: prevKey
     * 2 gives 3, and no prevKey with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CampaignItem>): Int? {
        val page = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(page)
        val value = anchorPage?.prevKey
        return when {
            value != null -> value + 1
            anchorPage == null -> null
            else -> anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CampaignItem> {
        return try {
            val currentPage = params.key ?: 1
            val result = apiService.getCampaignList(
                "",
                currentPage,
                10
            )
            val campaignListResponse = result.body()
            return when {
                result.isSuccessful && campaignListResponse != null -> {
                    val page = campaignListResponse.items.map { it.toCampaignItem() }
                    // Pages link only forward: prevKey is null, and nextKey is currentPage + 1
                    // only while totalPages exceeds currentPage, so with totalPages 3, page 3 ends
                    // the list.
                    LoadResult.Page(
                        page, null, campaignListResponse.totalPages.takeIf { it > currentPage }
                            ?.let { currentPage + 1 }
                    )
                }

                else -> LoadResult.Error(
                    ApiErrorException(tag, result)
                )
            }
        } catch (e: Exception) {
            // Only thrown exceptions are logged; an unsuccessful response becomes an Error
            // silently.
            logNonFatal(tag, e)
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val tag = "GetCampaignsListUseCase"
    }
}
