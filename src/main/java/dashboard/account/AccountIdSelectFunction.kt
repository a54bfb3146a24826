package dashboard.account

internal class AccountIdSelectFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(accountId: String) {
    // Bravenor Trader accounts are the ones without a leverage option, computed at click time.
    viewModel.sendAction(NavigationEvent.SettingsDialog(accountId, !viewModel.hasLeverageOption(accountId)))
  }
}
