/*
 * Function object that reads isLeverageEnabled from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object IsLeverageEnabledProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isLeverageEnabled
}
