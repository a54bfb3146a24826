/*
 * Passes an account name to the fragment's showMessageDialog.
 */
package dashboard.account

class FragmentStringFunction(private val fragment: AccountsFragment) : (String) -> Unit {
    override fun invoke(
        accountName: String,
    ) = fragment.showMessageDialog(accountName)
}
