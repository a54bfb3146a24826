/*
 * Forwards each emitted wallet list into the reports state through WalletsToStateMapper.
 */
package ui.selranex.reports

import com.bravenor.domain.model.wallet.Wallet
import kotlinx.coroutines.flow.FlowCollector

internal class WalletListCollector(
    private val viewModel: IbReportsViewModel,
) : FlowCollector<List<Wallet>> {
    override suspend fun emit(`value`: List<Wallet>) {
        this.viewModel.setState(WalletsToStateMapper(`value`))
    }
}
