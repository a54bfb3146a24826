/*
 * Callback that passes its string value to the accounts fragment's showMessageDialog.
 */
package dashboard.account

internal class AccountIdRemoveFunction(
  private val receiver: AccountsFragment
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    receiver.showMessageDialog(value)
  }
}
