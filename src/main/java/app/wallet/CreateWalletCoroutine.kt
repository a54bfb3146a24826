/*
 * Creates a wallet for the currency at a given index of the view model's available currencies. The
 * view model's initialized flag works as a busy guard. It is set before the create call and reset
 * on success, restriction and error, so a repeated request while one is pending is ignored.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wallet.CreateWalletUseCase.CreateWalletResult
import dashboard.WalletViewModel

internal class CreateWalletCoroutine(
    val viewModel: WalletViewModel,
    val index : Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Ignore the request while another wallet is being created.
            if (!initialized) {
                initialized = true
                // index must lie within availableCurrencies, the same list ObserveWalletsCoroutine
                // fills from the currency flow.
                val wallet = availableCurrencies[index]

                when (val result = createWalletUseCase.createWallet(wallet, walletTypeId = 1)) {
                    is CreateWalletResult.Success -> {
                        viewModelScope.launch {
                            refreshWalletsUseCase(Unit)
                            // Set after the refresh so ObserveWalletsCoroutine can scroll to the
                            // new wallet and then clear this value.
                            selectedCurrency = wallet
                            initialized = false
                            hideLoading()
                        }
                    }
                    is CreateWalletResult.Restricted -> {
                        initialized = false
                        sendAction(WalletEvent.Idle)
                        hideLoading()
                    }
                    is CreateWalletResult.Error -> {
                        val error = result.e
                        hideLoading()
                        sendAction(WalletEvent.ShowError(error))
                        initialized = false
                    }
                    else -> {}
                }
            }
        }
    }
}
