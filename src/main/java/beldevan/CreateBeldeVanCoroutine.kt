/*
 * Creates a wallet in the currency picked by index from the view model's available currencies.
 * Every handled result type ends progress, then either refreshes the wallets or sends an error or
 * restrictions action.
 */
package beldevan

import wallet.CreateWalletUseCase.CreateWalletResult

internal suspend fun createBeldeVan(
    viewModel: BeldeVanViewModel,
    selectedIndex: Int,
) {
    val selectedCurrency = viewModel.availableCurrencies[selectedIndex]
    val result = viewModel.createWalletUseCase.createWallet(selectedCurrency, 10)
    if (result is CreateWalletResult.Success) {
        viewModel.setState(EndProgressReducer)
        // This is stored so that getBeldeVanData can scroll to the new wallet with this currency,
        // and it is cleared there after use.
        viewModel.selectedCurrency = selectedCurrency
        viewModel.refreshWallets()
    } else if (result is CreateWalletResult.Error) {
        viewModel.setState(EndProgressReducer)
        viewModel.sendAction(
            WalletAction.ShowError(result.e)
        )
    } else if (result is CreateWalletResult.Restricted) {
        viewModel.setState(EndProgressReducer)
        viewModel.sendAction(WalletAction.ShowRestrictionsDialog)
    }
}
