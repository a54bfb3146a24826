/*
 * Function object that reads isClassificationVisible from an AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object IsClassificationVisibleProperty : Function1<AddDemoAccountState, Boolean> {
    override fun invoke(receiver: AddDemoAccountState): Boolean = receiver.isClassificationVisible
}
