/*
 * Collects the wallet flow from observeWalletsUseCase; for every emitted list it replaces wallets
 * and ibWallets with the list's two filtered subsets and sets hasUser to true.
 */
package transfer

import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.payment.transfer.TransferViewModel
import kotlinx.coroutines.flow.FlowCollector
import payment.filterWalletsByTypeOne
import payment.filterWalletsByTypeTen

internal suspend fun TransferViewModel.observeWallets() {
    observeWalletsUseCase().collect(
        object : FlowCollector<List<Wallet>> {
            override suspend fun emit(value: List<Wallet>) {
                this@observeWallets.wallets = value.filterWalletsByTypeOne()
                this@observeWallets.ibWallets = value.filterWalletsByTypeTen()
                this@observeWallets.hasUser = true
            }
        },
    )
}
