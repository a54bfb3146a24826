/*
 * Sends a navigation action to the tapped wallet's transaction history, identified by its wallet
 * id and client id.
 */
package beldevan

internal class WalletItemActionHandler(
    private val viewModel: BeldeVanViewModel,
) : Function1<WalletListItem.WalletData, Unit> {
    override fun invoke(data: WalletListItem.WalletData) {
        viewModel.sendAction(
            WalletAction.NavigateToTransactionsHistory(
                data.wallet.id,
                data.wallet.clientId,
            ),
        )
    }
}
