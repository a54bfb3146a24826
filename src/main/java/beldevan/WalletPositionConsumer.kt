/*
 * Handles a pushed value according to kind. Kind 0 stores the value as the last viewed wallet
 * position. Any other kind stores it as the classification view model's validation items and then
 * updates that view model's state. The receiver and the value's type must match the kind, or the
 * casts throw.
 */
package beldevan

import app.ui.state.FormState
import app.wallet.PaymentMethodType
import com.bravenor.ui.settings.classification.ClassificationViewModel
import classification.adapter.QuestionState

internal class WalletPositionConsumer(
    private val kind: Int,
    private val receiver: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val position = (p as Number).toInt()
                (receiver as BeldeVanViewModel).setLastViewedWalletPositionUseCase.setLastViewedPosition(
                    PaymentMethodType.IB_WALLET,
                    position
                )
            }
            else -> {
                val value = p as List<QuestionState>
                val viewModel = receiver as ClassificationViewModel
                viewModel.validationItems = value
                viewModel.setState(FormState(6, viewModel))
            }
        }
    }
}
