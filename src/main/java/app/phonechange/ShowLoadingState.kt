package app.phonechange

/**
 * State reducer that turns on the progress flag and keeps every other field.
 */
object ShowLoadingState : (PhoneChangeState) -> PhoneChangeState {
    override fun invoke(previousState: PhoneChangeState) =
        previousState.copy(isInProgress = true)
}
