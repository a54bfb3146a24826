package com.bravenor.ui.dashboard.account.addaccount

import tradingaccount.usecase.GetPlatformSupportedCurrenciesUseCase
import app.usecase2.UseCase.Result

internal class PlatformCurrenciesLoader(
    private val platformId: Int,
    private val viewModel: AddAccountViewModel,
) {

    suspend operator fun invoke() {
        when (
            val result = viewModel.getPlatformSupportedCurrenciesUseCase(
                GetPlatformSupportedCurrenciesUseCase.Params(
                    platformTypeId = platformId,
                )
            )
        ) {
            is Result.Error -> {
                // On failure walletCurrencies keeps its previous value.
                viewModel.sendAction(AddAccountEvent.ShowError(result.exception))
                viewModel.resetState()
            }

            is Result.Success -> {
                viewModel.walletCurrencies = result.output

                // The loading state is cleared before wallet selection, so the dialog or the
                // selectWallet call runs with loading already ended.
                viewModel.resetState()

                // Wallet availability is checked only after walletCurrencies is stored, since
                // getAvailableWallets may depend on it; a null list counts as zero wallets.
                when (viewModel.getAvailableWallets().orEmpty().size) {
                    0 -> viewModel.sendAction(AddAccountEvent.NavigateToMissingWalletDialog)
                    // A single wallet is selected automatically; -1 leaves the choice to the user.
                    1 -> viewModel.selectWallet(0)
                    // Several wallets: nothing is preselected
                    else -> viewModel.selectWallet(-1)
                }
            }
        }
    }
}
