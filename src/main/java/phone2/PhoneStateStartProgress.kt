package phone2

/**
 * Sets the in-progress flag to true.
 */
object PhoneStateStartProgress : (PhoneState) -> PhoneState {

    /**
     * Passed to setState as a reducer before a phone operation starts.
     */
    override fun invoke(state: PhoneState): PhoneState {
        return state.withInProgress(true)
    }
}
