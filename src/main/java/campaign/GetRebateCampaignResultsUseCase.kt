package campaign

import app.campaign.RebateCampaignResult
import app.campaign.toRebateCampaignResult
import app.logging.logNonFatal
import app.remote.ApiService
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.campaign.ClientRebateCampaignResultResponse
import M2.M0_2
import M2.N0_2

class GetRebateCampaignResultsUseCase(private val apiService: ApiService) :
    M0_2<GetRebateCampaignResultsUseCase.Params, RebateCampaignResult>() {
    companion object {
        private const val LOG_TAG = "GetRebateCampaignResultsUseCase"
    }

    data class Params(
        val nextPage: Int,
        val tradingAccountName: String,
        val campaignId: String
    )

    // Page key to reload from: the closest page's keys, shifted one page toward the anchor
    override fun a(state: N0_2<Params, RebateCampaignResult>) =
        state.b?.let { anchorPosition ->
            state.a(anchorPosition)?.let { result ->
                result.e?.let { params ->
                    params.copy(nextPage = params.nextPage + 1)
                } ?: result.i?.let { params ->
                    params.copy(nextPage = params.nextPage - 1)
                }
            }
        }

    override suspend fun c(
        params: M0_2.a_2<Params>
    ): M0_2.b_2<Params, RebateCampaignResult> {
        return try {
            // Missing params mean the first load, which starts at page 1; the empty-string
            // fallbacks send blank account and campaign ids.
            val page = params.a()?.nextPage ?: 1
            val tradingAccountName = params.a()?.tradingAccountName ?: ""
            val campaignId = params.a()?.campaignId ?: ""

            val response = apiService.getClientRebateCampaignResults(
                tradingAccountName = tradingAccountName,
                campaignId = campaignId,
                page = page,
                pageSize = 10,
                orderBy = "CampaignRebatePeriod.From+DESC"
            )
            val resultPagedResponse = response.body
            if (response.isSuccessful && resultPagedResponse != null) {
                // A null item list becomes an empty page rather than an error.
                val results = resultPagedResponse.items.orEmpty()
                    .map(ClientRebateCampaignResultResponse::toRebateCampaignResult)

                val currentParams = params.a()
                // No previous key is passed, so only forward paging is offered.
                M0_2.b_2.b_3(
                    results,
                    currentParams?.let {
                        // Pages are 1-based here while the check is against totalPages, so with 3
                        // total pages, page 1 yields next 2 and page 2 yields none; the last page
                        // is never requested.
                        val nextPage = currentParams.nextPage + 1
                        if (nextPage < resultPagedResponse.totalPages) {
                            currentParams.copy(nextPage = nextPage)
                        } else {
                            null
                        }
                    }
                )
            } else {
                val error = ApiErrorException(LOG_TAG, response)
                M0_2.b_2.a_2(error)
            }
        } catch (e: Exception) {
            // Failures are logged and turned into an error page instead of propagating.
            logNonFatal(LOG_TAG, e)
            M0_2.b_2.a_2(e)
        }
    }
}
