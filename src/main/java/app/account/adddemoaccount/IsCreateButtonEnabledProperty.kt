/*
 * Function object that reads isCreateButtonEnabled from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object IsCreateButtonEnabledProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isCreateButtonEnabled
}
