/*
 * When invoked, sends the dynamic leverage info dialog navigation event to the view model.
 */
package dashboard.account

class DemoInfoAction(private val viewModel: AccountViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.sendAction(NavigationEvent.DynamicLeverageInfoDialog)
    }
}
