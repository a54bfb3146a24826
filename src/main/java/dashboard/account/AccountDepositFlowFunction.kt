/*
 * Callback that has the view model send the dynamic leverage info dialog event.
 */
package dashboard.account

internal class AccountDepositFlowFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.sendAction(NavigationEvent.DynamicLeverageInfoDialog)
  }
}
