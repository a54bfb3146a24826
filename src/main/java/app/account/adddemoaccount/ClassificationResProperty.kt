/*
 * Function object that reads selectedClassificationRes, possibly null, from AddDemoAccountState.
 */
package app.account.adddemoaccount


internal object ClassificationResProperty : Function1<AddDemoAccountState, Int?> {
    override fun invoke(receiver: AddDemoAccountState): Int? = receiver.selectedClassificationRes
}
