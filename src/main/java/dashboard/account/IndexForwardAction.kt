/*
 * Forwards a selected platform index to the view model's onPlatformSelected handler.
 */
package dashboard.account

internal class IndexForwardAction(private val viewModel: AccountViewModel) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.onPlatformSelected(value)
    }
}
