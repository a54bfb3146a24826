/*
 * Forwards a provider id to the view model's onTransferClicked.
 */
package dashboard.account

class ProviderStringFunction(private val viewModel: AccountViewModel) : (String) -> Unit {
    override fun invoke(
        providerId: String,
    ) = viewModel.onTransferClicked(providerId)
}
