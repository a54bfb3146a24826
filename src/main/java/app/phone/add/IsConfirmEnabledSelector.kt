/*
 * Projects a PhoneAddState onto its isConfirmEnabled flag, for observers of that field alone.
 */
package app.phone.add

object IsConfirmEnabledSelector : (PhoneAddState) -> Boolean {
    override fun invoke(state: PhoneAddState): Boolean = state.isConfirmEnabled
}
