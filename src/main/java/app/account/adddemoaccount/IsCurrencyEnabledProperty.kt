/*
 * Function object that reads isCurrencyEnabled from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object IsCurrencyEnabledProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isCurrencyEnabled
}
