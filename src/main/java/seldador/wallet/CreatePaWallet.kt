package seldador.wallet

import wallet.CreateWalletUseCase

/**
 * Creates a wallet in the currency at [currencyIndex] of the view model's currencies
 * and updates the state and actions according to the result.
 */
internal suspend fun PaWalletViewModel.createWalletInCurrency(currencyIndex: Int) {
    // currencyIndex must lie within currencies, or an IndexOutOfBoundsException is thrown.
    val currency = currencies[currencyIndex]
    // The second argument is passed to the use case as the fixed value 100.
    when (val result = createWalletUseCase.createWallet(currency, 100)) {
        is CreateWalletUseCase.CreateWalletResult.Success -> {
            setState(ProgressEnded)
            // On success, the wallet list is loaded again so the new wallet appears.
            refreshWalletsData()
        }

        is CreateWalletUseCase.CreateWalletResult.Error -> {
            setState(ProgressFailed)
            sendAction(WalletAction.ShowError(result.e))
        }

        is CreateWalletUseCase.CreateWalletResult.Restricted -> {
            // A restriction sends no error action; it only clears the progress flag.
            sendAction(WalletAction.ShowRestricted)
            setState(ProgressFinished)
        }
    }
}
