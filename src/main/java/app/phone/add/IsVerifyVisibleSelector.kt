/*
 * Projects a PhoneAddState onto its isVerifyVisible flag, for observers of that field alone.
 */
package app.phone.add

object IsVerifyVisibleSelector : (PhoneAddState) -> Boolean {
    override fun invoke(state: PhoneAddState): Boolean = state.isVerifyVisible
}
