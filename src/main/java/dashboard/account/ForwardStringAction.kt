/*
 * Asks the view model to remove the given account id from its lists.
 */
package dashboard.account

class ForwardStringAction(private val viewModel: AccountViewModel) : ((String) -> Unit) {
    override fun invoke(accountId: String) {
        viewModel.removeAccountFromLists(accountId)
    }
}
