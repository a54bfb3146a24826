/*
 * One-shot screen commands: show an error, or explain the accumulated rebate for a currency.
 */
package campaign.results

import java.util.Currency

sealed interface CampaignResultsAction {

    data class ShowError(val e: Exception) : CampaignResultsAction
    data class ShowAccRebateInfo(val currency: Currency) : CampaignResultsAction
}
