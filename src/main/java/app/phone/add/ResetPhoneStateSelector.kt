/*
 * A reducer that clears the in-progress flag and keeps every other state field.
 */
package app.phone.add

object ResetPhoneStateSelector : (PhoneAddState) -> PhoneAddState {
    override fun invoke(state: PhoneAddState): PhoneAddState = state.copy(
        isInProgress = false
    )
}
