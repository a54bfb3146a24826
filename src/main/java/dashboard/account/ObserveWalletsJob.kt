/*
 * Collects the wallets flow and suspends for as long as collection runs. On each emission, only
 * the wallets kept by filterWalletsByTypeOne are stored in the view model. Deposit navigation
 * later looks wallets up there by id.
 */
package dashboard.account

import com.bravenor.domain.model.wallet.Wallet
import kotlinx.coroutines.flow.FlowCollector
import payment.filterWalletsByTypeOne

internal object ObserveWalletsJob {
  suspend fun observe(viewModel: AccountViewModel) {
    viewModel.observeWalletsUseCase().collect(WalletsCollector(viewModel))
  }

  private class WalletsCollector(private val viewModel: AccountViewModel) : FlowCollector<List<Wallet>> {
    override suspend fun emit(wallets: List<Wallet>) {
      viewModel.wallets = wallets.filterWalletsByTypeOne()
    }
  }
}
