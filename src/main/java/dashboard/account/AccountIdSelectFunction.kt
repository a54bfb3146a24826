package dashboard.account

internal class AccountIdSelectFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(accountId: String) {
    // Leverage availability is computed at click time for the given account id.
    viewModel.sendAction(NavigationEvent.SettingsDialog(accountId, viewModel.hasLeverageOption(accountId)))
  }
}
