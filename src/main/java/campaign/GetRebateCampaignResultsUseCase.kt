/*
 * Pages through a campaign's rebate results for one trading account, ten per request, sorted by
 * rebate period start in descending order. Each Params key carries the page number together with
 * the account and campaign, so load reads everything it needs from the key and builds the next key
 * by copying it with the page advanced. Loaded pages never set a previous key, so paging moves
 * forward only, and getRefreshKey restarts near the anchor from whichever neighbouring key is
 * present.
 */
package campaign

import app.campaign.RebateCampaignResult
import app.campaign.toRebateCampaignResult
import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.campaign.ClientRebateCampaignResultResponse
import androidx.paging.PagingSource
import androidx.paging.PagingState

class GetRebateCampaignResultsUseCase(private val apiService: MobileApi) :
    PagingSource<GetRebateCampaignResultsUseCase.Params, RebateCampaignResult>() {
    companion object {
        private const val LOG_TAG = "GetRebateCampaignResultsUseCase"
    }

    data class Params(
        val nextPage: Int,
        val tradingAccountName: String,
        val campaignId: String
    )

    // Page key to reload from: the closest page's keys, shifted one page toward the anchor
    override fun getRefreshKey(state: PagingState<Params, RebateCampaignResult>) =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { result ->
                result.prevKey?.let { params ->
                    params.copy(nextPage = params.nextPage + 1)
                } ?: result.nextKey?.let { params ->
                    params.copy(nextPage = params.nextPage - 1)
                }
            }
        }

    override suspend fun load(
        params: LoadParams<Params>
    ): LoadResult<Params, RebateCampaignResult> {
        return try {
            // A missing key, as on an initial load without one, requests page 1.
            val page = params.key?.nextPage ?: 1
            val tradingAccountName = params.key?.tradingAccountName ?: ""
            val campaignId = params.key?.campaignId ?: ""

            val response = apiService.getClientRebateCampaignResults(
                tradingAccount = tradingAccountName,
                id = campaignId,
                pageIndex = page,
                pageSize = 10,
                sort = "CampaignRebatePeriod.From+DESC"
            )
            val resultPagedResponse = response.body()
            // Null items in the body give an empty page rather than a failure.
            if (response.isSuccessful && resultPagedResponse != null) {
                val results = resultPagedResponse.items.orEmpty()
                    .map(ClientRebateCampaignResultResponse::toRebateCampaignResult)

                // Without a key no next key is produced, so only a keyed initial load continues
                // past the first page.
                val currentParams = params.key
                LoadResult.Page(
                    results,
                    null,
                    currentParams?.let {
                        // Pages are 1-based here, so a next page is offered while it does not
                        // exceed totalPages; with 3 total pages, page 2 yields next 3 and page 3
                        // yields none.
                        val nextPage = currentParams.nextPage + 1
                        if (nextPage <= resultPagedResponse.totalPages) {
                            currentParams.copy(nextPage = nextPage)
                        } else {
                            null
                        }
                    }
                )
            } else {
                // A failed status or a null body becomes LoadResult.Error, with the response
                // passed to ApiErrorException.
                val error = ApiErrorException(LOG_TAG, response)
                LoadResult.Error(error)
            }
        } catch (e: Exception) {
            // Thrown exceptions, including mapping failures, are logged and surfaced as
            // LoadResult.Error instead of escaping load.
            logNonFatal(LOG_TAG, e)
            LoadResult.Error(e)
        }
    }
}
