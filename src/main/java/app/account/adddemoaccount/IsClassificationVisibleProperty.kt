package app.account.adddemoaccount

import kotlin.jvm.functions.Function1

/**
 * Exposes whether the classification row is visible, as a Function1 over state.
 */
internal object IsClassificationVisibleProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isClassificationVisible
}
