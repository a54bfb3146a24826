package ui.selranex.reports

/**
 * Every wallet list emitted goes into state until collection is cancelled.
 */
internal suspend fun observeWalletData(`viewModel`: LoadViewModelJobHolder) {
    `viewModel`.walletsUseCase.observeWallets().collect(WalletListCollector(`viewModel`))
}
