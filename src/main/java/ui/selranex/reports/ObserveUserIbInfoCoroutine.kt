package ui.selranex.reports

import app.ib.UserIbInfoFlowCollector

/**
 * Suspends for as long as the IB info flow keeps emitting.
 */
internal suspend fun observeUserIbInfo(`viewModel`: LoadViewModelJobHolder) {
    val flow = `viewModel`.userIbInfoUseCase.repository.userIbInfo
    val collector = UserIbInfoCollector(`viewModel`)
    flow.collect(UserIbInfoFlowCollector(collector))
}
