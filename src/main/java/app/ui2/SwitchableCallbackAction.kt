/*
 * Runs one of two click actions, picked by kind. A kind of 0 calls target as a photo callback,
 * with argument as the photo. Any other value treats target as a TransferFragment and opens the
 * FROM target picker. The casts throw ClassCastException when kind, target and argument don't
 * match.
 */
package app.ui2

import app.ui.binding2.ExchangeTransferBinding
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.TransferAction
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.payment.transfer.TransferViewModel
import com.bravenor.ui.payment.transfer.TransferViewModel.Companion.toFromWalletItem
import transfer.WalletNameComparator
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class SwitchableCallbackAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                (target as Function1<DocumentPhoto, Unit>)(argument as DocumentPhoto)
                return
            }
            else -> {
                val fragment = target as TransferFragment
                fragment.hideKeyboard(argument as ExchangeTransferBinding)
                val viewModel: TransferViewModel = fragment.viewModel
                val fromItem = viewModel.fromItem
                val type: TransferTargetItem.Type? = fromItem?.type
                // A wallet source lists the wallets sorted by WalletNameComparator; a null or
                // other source type falls through to buildTargetItems.
                val raw = if (type == TransferTargetItem.Type.WALLET) {
                    val sorted = viewModel.ibWallets.sortedWith(WalletNameComparator())
                    sorted.flatMap { wallet ->
                        listOf(wallet.toFromWalletItem(null))
                    }
                } else {
                    viewModel.buildTargetItems(fromItem)
                }
                // Marks the entry matching the current source as checked; with no source, the list
                // goes unmarked.
                val withFlag = if (fromItem != null) {
                    raw.map { it.with(isChecked = it.isSameItem(fromItem)) }
                } else raw
                // The list goes to the view model as a navigation action rather than being shown
                // directly here.
                viewModel.sendAction(TransferAction.NavigateToTransferTargetView(TargetDirection.FROM, withFlag))
                return
            }
        }
    }
}
