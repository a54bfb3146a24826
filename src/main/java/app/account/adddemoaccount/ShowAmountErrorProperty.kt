package app.account.adddemoaccount

import kotlin.jvm.functions.Function1

/**
 * Exposes whether the amount error should be shown, as a Function1 over state.
 */
internal object ShowAmountErrorProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.showAmountError
}
