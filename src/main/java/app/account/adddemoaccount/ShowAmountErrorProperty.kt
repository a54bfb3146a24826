/*
 * Function object that reads showAmountError from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object ShowAmountErrorProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.showAmountError
}
