/*
 * Clears the progress flag on a state and keeps every other field unchanged.
 */
package app.cybero

internal object ClearInProgressState : (CybeRoState) -> CybeRoState {
    override fun invoke(currentState: CybeRoState): CybeRoState {
        return currentState.copy(
            isInProgress = false
        )
    }
}
