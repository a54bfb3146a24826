package app.account.adddemoaccount

import kotlin.jvm.functions.Function1

/**
 * Exposes whether the create button is enabled, as a Function1 over state.
 */
internal object IsCreateButtonEnabledProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isCreateButtonEnabled
}
