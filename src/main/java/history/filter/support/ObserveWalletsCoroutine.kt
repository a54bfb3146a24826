/*
 * Suspends while collecting the wallet stream and hands each emitted list to WalletsCollector.
 */
package history.filter.support

import com.bravenor.ui.history.filter.HistoryFilterViewModel

suspend fun observeWallets(viewModel: HistoryFilterViewModel) {
    viewModel.observeWalletsUseCase()
        .collect(WalletsCollector(viewModel))
}
