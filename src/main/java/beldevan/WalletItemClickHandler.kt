/*
 * Starts the withdraw flow for a tapped wallet, or shows the restrictions dialog when withdrawal
 * is restricted.
 */
package beldevan

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.Restriction
import kotlinx.coroutines.launch
import payment.isRestricted

internal class WalletItemClickHandler(
    private val viewModel: BeldeVanViewModel,
) : Function1<WalletListItem.WalletData, Unit> {
    override fun invoke(data: WalletListItem.WalletData) {
        if (data.wallet.isRestricted(Restriction.WITHDRAW)) {
            viewModel.sendAction(WalletAction.ShowRestrictionsDialog)
        } else {
            // The flow runs in viewModelScope, so it is cancelled along with the view model.
            viewModel.viewModelScope.launch {
                StartWithdrawFlowCoroutine(viewModel, data)()
            }
        }
    }
}
