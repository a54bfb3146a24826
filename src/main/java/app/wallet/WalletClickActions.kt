package app.wallet

import androidx.lifecycle.viewModelScope
import dashboard.WalletViewModel
import kotlinx.coroutines.launch

/**
 * Opens the currency picker; skipped while a wallet creation is running.
 */
internal fun WalletViewModel.onAddClicked() {
    if (!initialized) sendAction(WalletEvent.ShowAddDialog(availableCurrencies))
}

/**
 * Creates a wallet in the currency picked at index of availableCurrencies.
 */
internal fun WalletViewModel.onAddItemClicked(index: Int) {
    viewModelScope.launch(block = CreateWalletCoroutine(this, index))
}

internal fun WalletViewModel.onTransferClicked(data: WalletListRow.WalletData) {
    sendAction(WalletEvent.ShowTransferDialog(data.wallet))
}

internal fun WalletViewModel.onNavigateToHistoryClicked(data: WalletListRow.WalletData) {
    sendAction(WalletEvent.NavigateToTransactionsHistory(data.wallet.id, data.wallet.clientId))
}
