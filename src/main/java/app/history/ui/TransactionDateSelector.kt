package app.history.ui

import app.campaign.CampaignListItem
import com.bravenor.domain.model.wallet.Transaction

/**
 * Picks the item list shown by TransactionHistoryList.
 */
object TransactionDateSelector: (TransactionHistoryState) -> CampaignListItem<Transaction> {
    override fun invoke(state: TransactionHistoryState): CampaignListItem<Transaction> = state.items
}
