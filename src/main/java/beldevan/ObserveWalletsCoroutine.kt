/*
 * Collects the view model's wallet stream for as long as the calling coroutine runs. On each
 * emitted list it replaces the view model's wallets and otherWallets with that list filtered two
 * different ways.
 */
package beldevan

import com.bravenor.domain.model.wallet.Wallet
import kotlinx.coroutines.flow.FlowCollector
import payment.filterWalletsByTypeOne
import payment.filterWalletsByTypeTen

internal class ObserveWalletsCoroutine(private val viewModel: BeldeVanViewModel) {

    suspend operator fun invoke() {
        viewModel.observeWalletsUseCase
            .invoke()
            .collect(WalletsCollector(viewModel))
    }

    private class WalletsCollector(private val viewModel: BeldeVanViewModel) : FlowCollector<List<Wallet>> {
        override suspend fun emit(value: List<Wallet>) {
            // Both fields come from the same emission, so they describe one snapshot of the
            // wallets.
            viewModel.wallets = value.filterWalletsByTypeTen()
            viewModel.otherWallets = value.filterWalletsByTypeOne()
        }
    }
}
