package dashboard.account

/**
 * Sends the dynamic leverage info dialog event to the view model.
 */
class DemoInfoAction(private val viewModel: TradingAccountsViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.sendAction(NavigationEvent.DynamicLeverageInfoDialog)
    }
}
