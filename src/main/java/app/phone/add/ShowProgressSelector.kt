/*
 * A reducer that sets the in-progress flag and keeps every other field; the confirm flow applies
 * it before its network calls.
 */
package app.phone.add

internal object ShowProgressSelector : (PhoneAddState) -> PhoneAddState {
    override fun invoke(state: PhoneAddState): PhoneAddState =
        state.copy(isInProgress = true)
}
