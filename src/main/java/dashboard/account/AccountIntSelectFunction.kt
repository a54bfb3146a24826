/*
 * Callback that forwards the selected platform id to the account view model.
 */
package dashboard.account

internal class AccountIntSelectFunction(private val viewModel: AccountViewModel) : Function1<Int, Unit> {
  override fun invoke(platformId: Int) {
    viewModel.onPlatformSelected(platformId)
  }
}
