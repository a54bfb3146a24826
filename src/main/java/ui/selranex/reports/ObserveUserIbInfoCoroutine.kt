/*
 * Collects the user IB info state flow through a UserIbInfoCollector bound to the view model.
 */
package ui.selranex.reports

internal suspend fun observeUserIbInfo(`viewModel`: IbReportsViewModel) {
    val flow = `viewModel`.observeUserIbInfoUseCase.container.stateFlow
    val collector = UserIbInfoCollector(`viewModel`)
    flow.collect(app.ib.UserIbInfoCollector(collector))
}
