package campaign.results

import androidx.paging.PagingData
import campaign2.CampaignResultItem
import java.math.BigDecimal
import java.util.Currency

/**
 * Screen state for campaign results; by default it has an empty name and platform, no total or
 * currency, and no results.
 */
data class RebateCampaignResultsState(
    val campaignName: String = "",
    val totalRebate: BigDecimal? = null,
    val currency: Currency? = null,
    val platformName: String = "",
    val results: PagingData<CampaignResultItem> = PagingData.empty(),
)
