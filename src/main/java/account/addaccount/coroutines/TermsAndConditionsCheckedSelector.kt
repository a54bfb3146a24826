/*
 * Returns whether the terms-and-conditions checkbox is checked.
 */
package account.addaccount.coroutines

object TermsAndConditionsCheckedSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isTermsAndConditionsChecked
}
