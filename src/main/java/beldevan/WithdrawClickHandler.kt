/*
 * Sends an add-dialog action that lists the view model's available currencies.
 */
package beldevan

internal class WithdrawClickHandler(
    private val viewModel: BeldeVanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendAction(WalletAction.ShowAddDialog(viewModel.availableCurrencies))
    }
}
