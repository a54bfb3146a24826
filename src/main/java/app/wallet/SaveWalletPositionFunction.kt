package app.wallet

internal class SaveWalletPositionFunction(
	private val viewModel: WalletViewModel,
) : (Int) -> Unit {

	/**
	 * Each position is saved under WalletFlow.WALLET, so positions from other flows are kept
	 * apart.
	 */
	override fun invoke(position: Int) = viewModel.updatePaymentPosition(WalletFlow.WALLET, position)
}
