/*
 * Projects a PhoneAddState onto its isInProgress flag, for observers of that field alone.
 */
package app.phone.add

internal object IsInProgressSelector : (PhoneAddState) -> Boolean {
    override fun invoke(state: PhoneAddState) = state.isInProgress
}
