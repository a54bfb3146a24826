package app.wallet

import dashboard.WalletViewModel


internal class SaveWalletPositionFunction(
	private val viewModel: WalletViewModel,
) : (Int) -> Unit {

	/**
	 * Each position is saved under PaymentMethodType.WALLET, so positions from other flows are kept
	 * apart.
	 */
	override fun invoke(position: Int) = viewModel.setLastViewedWalletPositionUseCase.setLastViewedPosition(PaymentMethodType.WALLET, position)
}
