/*
 * Collects the wallets flow, pushing each list into state through WalletListCollector.
 */
package ui.selranex.reports

internal suspend fun observeWalletData(`viewModel`: IbReportsViewModel) {
    `viewModel`.observeWalletsUseCase().collect(WalletListCollector(`viewModel`))
}
