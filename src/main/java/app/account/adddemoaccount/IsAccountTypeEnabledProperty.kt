/*
 * Function object that reads isAccountTypeEnabled from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object IsAccountTypeEnabledProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isAccountTypeEnabled
}
