/*
 * Rebuilds the wallet list state from the view model's wallets, then asks the view to scroll to a
 * wallet. A USD wallet goes through computeWalletReward and is left out when that returns null.
 * Other wallets get zero rewards. A pending selectedCurrency takes priority over the stored
 * last-viewed position and is cleared once used.
 */
package beldevan

import app.wallet.PaymentMethodType
import java.math.BigDecimal
import java.util.Currency

internal suspend fun getBeldeVanData(viewModel: BeldeVanViewModel) {
    val items = mutableListOf<WalletListItem>()
    for (wallet in viewModel.wallets) {
        if (wallet.currency == Currency.getInstance("USD")) {
            viewModel.computeWalletReward(wallet)?.let {
                items.add(it)
            }
        } else {
            items.add(
                WalletListItem.WalletData(
                    wallet = wallet,
                    allTimeReward = BigDecimal(0),
                    incomingReserved = BigDecimal(0),
                ),
            )
        }
    }
    // The divider closes the list only while some currency can still be chosen.
    if (viewModel.availableCurrencies.isNotEmpty()) {
        items.add(WalletListItem.Divider)
    }
    viewModel.setState {
        copy(items = items)
    }
    if (viewModel.wallets.isNotEmpty()) {
        val selectedPosition = viewModel.selectedCurrency
        if (selectedPosition != null) {
            val positionToScroll =
                viewModel.wallets.indexOfFirst {
                    it.currency == viewModel.selectedCurrency
                }
            if (positionToScroll >= 0) {
                viewModel.sendAction(
                    WalletAction.ScrollToWallet(positionToScroll)
                )
            }
            viewModel.selectedCurrency = null
        } else {
            val lastViewedPosition =
                viewModel.getLastViewedWalletPositionUseCase.getLastViewedPosition(PaymentMethodType.IB_WALLET)
            val size = viewModel.wallets.size
            // For example, with 3 wallets only positions 0 to 2 are sent, and a stored -1 or 3
            // sends nothing.
            if (lastViewedPosition > -1 && lastViewedPosition < size) {
                viewModel.sendAction(
                    WalletAction.ScrollToWallet(lastViewedPosition)
                )
            }
        }
    }
}
