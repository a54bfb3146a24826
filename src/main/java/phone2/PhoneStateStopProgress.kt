package phone2

/**
 * Sets the in-progress flag to false.
 */
object PhoneStateStopProgress : (PhoneState) -> PhoneState {

    /**
     * Passed to setState as a reducer after a phone operation finishes.
     */
    override fun invoke(state: PhoneState): PhoneState {
        return state.withInProgress(false)
    }
}
