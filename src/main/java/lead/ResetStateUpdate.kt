/*
 * Clears the in-progress flag and leaves every other state field unchanged.
 */
package lead

internal object ResetStateUpdate : StateProducer {
    override fun invoke(state: LeadStep2State): LeadStep2State {
        return state.copy(
            isInProgress = false,
        )
    }
}
