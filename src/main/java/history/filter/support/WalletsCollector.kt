/*
 * Turns each emitted wallet list into the wallet filter options for the currently selected tab,
 * then refreshes the view model's filter state.
 */
package history.filter.support

import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import kotlinx.coroutines.flow.FlowCollector

class WalletsCollector(private val viewModel: HistoryFilterViewModel) : FlowCollector<List<Wallet>> {
    override suspend fun emit(wallets: List<Wallet>) {
        // Keep only the wallets whose type matches the selected tab
        val walletsFiltered = wallets.filter { wallet ->
            when (viewModel.selectedTab) {
                WalletTab.TRADING -> wallet.walletType == 1
                WalletTab.PAMM -> wallet.walletType == 10
                WalletTab.INTER_INTRA -> wallet.walletType == 100
            }
        }

        // A wallet is marked selected only when its id equals the applied walletId.
        viewModel.walletFilters = walletsFiltered.map { wallet ->
            FilterItem(
                wallet.id,
                wallet.currency.currencyCode,
                isSelected = wallet.id == viewModel.appliedFilters.walletId
            )
        }
        // This runs after walletFilters is assigned so that the refreshed state includes the new
        // list.
        viewModel.updateFilterState()
    }
}
