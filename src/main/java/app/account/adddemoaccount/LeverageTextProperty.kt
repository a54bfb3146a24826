/*
 * Function object that reads selectedLeverageText from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object LeverageTextProperty : Function1<AddDemoAccountState, String> {
    override fun invoke(receiver: AddDemoAccountState): String = receiver.selectedLeverageText
}
