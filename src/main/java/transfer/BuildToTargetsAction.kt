/*
 * Builds the list of transfer destinations offered for the current source and sends it to the view
 * model as a navigation action. It reads `fromItem`, `toItem` and the wallet and trading-account
 * lists from the fragment's view model. It branches on the source type, marks the currently chosen
 * destination as checked, and then requests navigation to the target picker in the TO direction.
 */
package transfer

import com.bravenor.domain.model.Restriction
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.toTradingAccountItem
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.TransferAction
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.payment.transfer.TransferViewModel
import app.ui.binding2.ExchangeTransferBinding
import trading.product.filterActive
import trading.product.findById
import com.bravenor.ui.payment.transfer.TransferViewModel.Companion.toToWalletItem
import trading.product.hasRestriction

class BuildToTargetsAction(
    private val fragment: TransferFragment,
    private val binding: ExchangeTransferBinding,
) : Function0<Unit> {
    override fun invoke() {
        // The keyboard is hidden first so it does not stay open over the target picker screen.
        fragment.hideKeyboard(binding)
        val viewModel = fragment.viewModel
        val toItem = viewModel.toItem
        val fromItem = viewModel.fromItem
        // A null `fromItem`, or any type other than the three listed, falls through to
        // `viewModel.buildTargetItems(toItem)`.
        var list: List<TransferTargetItem> = when (fromItem?.type) {
            TransferTargetItem.Type.IB_WALLET -> {
                // For an IB wallet source, the `ibWallets` are sorted by name and listed first,
                // followed by the view model's sorted wallets; each `flatMap` of a one-element
                // list acts as a plain `map`.
                val beldeVanItems = viewModel.ibWallets
                    .sortedWith(WalletNameComparator())
                    .flatMap { listOf(it.toToWalletItem(fromItem)) }
                val walletItems = viewModel.getSortedWallets()
                    .flatMap { listOf(it.toToWalletItem(fromItem)) }
                beldeVanItems + walletItems
            }
            TransferTargetItem.Type.TRADING_ACCOUNT -> {
                val activeAccounts = viewModel.tradingAccounts.filterActive()
                // The `!!` cannot fail here, because this branch is reached only when
                // `fromItem?.type` matched and so `fromItem` is non-null.
                val account = activeAccounts.findById(fromItem!!.id)
                // Only wallets whose id equals the source account's `walletId` remain, so a
                // trading account can send only to its own wallet.
                viewModel.getSortedWallets()
                    .filter { it.id == account?.walletId }
                    .map { it.toToWalletItem(null) }
            }
            TransferTargetItem.Type.WALLET -> {
                viewModel.getSortedWallets().flatMap { wallet ->
                    val walletItem = wallet.toToWalletItem(fromItem)
                    // The selected wallet lists its trading accounts; accounts that cannot receive transfers are disabled
                    val accountItems = if (wallet.id == fromItem?.id) {
                        viewModel.getTradingAccountsForWallet(wallet).map { account ->
                            val hasRestriction = account.hasRestriction(Restriction.TRANSFER_TO)
                            account.toTradingAccountItem().copy(
                                isEnabled = !hasRestriction,
                                isTransferRestricted = hasRestriction,
                            )
                        }
                    } else {
                        // Wallets other than the source wallet contribute just their own item,
                        // with no accounts under them.
                        emptyList()
                    }
                    listOf<TransferTargetItem>(walletItem) + accountItems
                }
            }
            else -> viewModel.buildTargetItems(toItem)
        }
        if (toItem != null) {
            // Each item is rebuilt with `isChecked` true only when `isSameItem(toItem)` holds, so
            // every other entry is explicitly unchecked.
            list = list.map { it.with(isChecked = it.isSameItem(toItem)) }
        }
        viewModel.sendAction(TransferAction.NavigateToTransferTargetView(TargetDirection.TO, list))
    }
}
