/*
 * Function object that reads isDynamicLeverageInfoVisible from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object DynamicLeverageInfoVisibleProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isDynamicLeverageInfoVisible
}
