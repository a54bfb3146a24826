/*
 * Passes a clicked account id straight to the view model's onAccountClicked handler.
 */
package dashboard.account

internal class ForwardAccountNameAction(
    private val viewModel: AccountViewModel,
) : ((String) -> Unit) {
    override fun invoke(accountId: String) {
        viewModel.onAccountClicked(accountId)
    }
}
