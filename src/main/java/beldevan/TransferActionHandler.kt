/*
 * Decides which dialog a transfer tap opens and sends it as one action. A wallet that forbids
 * transfers from it gets the restrictions dialog, and an info dialog shows when there is nowhere
 * to transfer to. Otherwise the transfer dialog opens for that wallet.
 */
package beldevan

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Restriction
import payment.isRestricted

internal class TransferActionHandler(
    private val viewModel: BeldeVanViewModel,
) : Function1<WalletListItem.WalletData, Unit> {
    override fun invoke(data: WalletListItem.WalletData) {
        val action: WalletAction = if (data.wallet.isRestricted(Restriction.TRANSFER_FROM)) {
            WalletAction.ShowRestrictionsDialog
        } else {
            val user = viewModel.tmpUser
            // Partners need only more than one wallet; others may also transfer when other wallets
            // exist.
            val shouldShowInfo = if (user?.legalEntity == LegalEntity.Partners) {
                viewModel.wallets.size <= 1
            } else {
                viewModel.wallets.size <= 1 && viewModel.otherWallets.isEmpty()
            }
            if (shouldShowInfo) {
                WalletAction.ShowInfoDialog
            } else {
                WalletAction.ShowTransferDialog(data.wallet)
            }
        }
        viewModel.sendAction(action)
    }
}
