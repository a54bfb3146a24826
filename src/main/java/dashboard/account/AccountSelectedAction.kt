/*
 * Sends a password-dialog navigation event carrying the chosen account name to the view model.
 */
package dashboard.account

class AccountSelectedAction(private val viewModel: AccountViewModel) : ((String) -> Unit) {
    override fun invoke(accountName: String) {
        viewModel.sendAction(NavigationEvent.DemoAccountPasswordDialog(accountName))
    }
}
