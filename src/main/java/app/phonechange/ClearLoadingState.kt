/*
 * Reducer that switches the progress flag off and keeps every other field.
 */
package app.phonechange

object ClearLoadingState : (PhoneChangeState) -> PhoneChangeState {
    override fun invoke(previousState: PhoneChangeState) =
        previousState.copy(isInProgress = false)
}
