package dashboard.account

/**
 * Opens the demo account password dialog for the given account string.
 */
class AccountSelectedAction(private val viewModel: AccountViewModel) : ((String) -> Unit) {
    override fun invoke(p1: String) {
        viewModel.sendAction(NavigationEvent.DemoAccountPasswordDialog(p1))
    }
}
