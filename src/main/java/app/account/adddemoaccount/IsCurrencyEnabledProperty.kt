package app.account.adddemoaccount

import kotlin.jvm.functions.Function1

/**
 * Exposes whether currency selection is enabled, as a Function1 over state.
 */
internal object IsCurrencyEnabledProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isCurrencyEnabled
}
