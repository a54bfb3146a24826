/*
 * Adds MobileApi extension functions that fill in fixed paging, sort or caller arguments and
 * forward to the raw endpoints, so callers pass only the values that change.
 */
package app.remote

import com.bravenor.data.remote.entity.response.campaign.ClientContestCampaignResultPagedResponse
import com.bravenor.data.remote.entity.response.transaction.AllTransactionsResponse

import retrofit2.Response

// Calls that fill in the default paging, sort and caller values.

suspend fun MobileApi.clientContestResults(
    tradingAccount: String,
    id: String,
    pageSize: Int = 10
): Response<ClientContestCampaignResultPagedResponse> =
    getClientContestCampaignResults(tradingAccount, id, 1, pageSize, "Rank+ASC")

/**
 * Forwards to getTransactions with caller fixed to "ca". Because languageId comes after the
 * defaulted pageSize, a caller who skips pageSize must pass languageId by name.
 */
suspend fun MobileApi.transactions(
    search: String,
    pageIndex: Int,
    pageSize: Int = 10,
    languageId: String
): Response<AllTransactionsResponse> =
    getTransactions(search, pageIndex, pageSize, "ca", languageId)
