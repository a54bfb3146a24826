/*
 * Function object that reads selectedAccountTypeText from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object AccountTypeTextProperty : Function1<AddDemoAccountState, String> {
    override fun invoke(receiver: AddDemoAccountState): String = receiver.selectedAccountTypeText
}
