/*
 * Combines the wallets flow with the available-currency flow and turns each pair into list rows:
 * one row per sorted wallet, then an add row when any currency can still be added. Each row list
 * goes into state and is followed by at most one scroll event. The scroll target is the
 * selectedCurrency left by wallet creation, or otherwise the stored last-viewed position.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import payment.sortWallets
import dashboard.WalletViewModel

internal class ObserveWalletsCoroutine(
    val viewModel: WalletViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            viewModel.observeWalletsUseCase(),
            viewModel.observeAvailableWalletCurrenciesUseCase()
        ) { wallets, currencies ->
            val sortedWallets = sortWallets(wallets)
            viewModel.wallets = sortedWallets
            viewModel.availableCurrencies = currencies
            mutableListOf<WalletListRow>().apply {
                sortedWallets.forEach {
                    add(WalletListRow.WalletData(it))
                }
                // With two sorted wallets and one currency left, this yields WalletData,
                // WalletData, AddWallet.
                if (currencies.isNotEmpty()) {
                    add(WalletListRow.AddWallet)
                }
            }
        }.collect { data ->
            viewModel.setState { copy(walletItems = data) }
            // Scroll to a freshly created wallet, otherwise restore the last viewed position.
            if (viewModel.wallets.isNotEmpty()) {
                if (viewModel.selectedCurrency != null) {
                    val index = viewModel.wallets.indexOfFirst { it.currency == viewModel.selectedCurrency }
                    if (index >= 0)
                        viewModel.sendAction(WalletEvent.ScrollToWallet(index))
                    // Cleared even when no wallet matches, so later emissions fall back to the
                    // last-viewed position.
                    viewModel.selectedCurrency = null
                } else {
                    val position = viewModel.getLastViewedWalletPositionUseCase.getLastViewedPosition(PaymentMethodType.WALLET)
                    if (position in 0 until viewModel.wallets.size)
                        viewModel.sendAction(WalletEvent.ScrollToWallet(position))
                }
            }
        }
    }
}
