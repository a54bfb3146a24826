/*
 * When invoked with no arguments, sends the leverage-info dialog navigation event to the view
 * model.
 */
package dashboard.account

class AddDemoAccountAction(private val viewModel: AccountViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.sendAction(NavigationEvent.LeverageInfoDialog)
    }
}
