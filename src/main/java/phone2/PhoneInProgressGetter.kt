package phone2

/**
 * Reads the isInProgress flag of a [PhoneState].
 */
object PhoneInProgressGetter : (PhoneState) -> Boolean {

    /**
     * Holds no state, so a single shared instance serves every selector call.
     */
    override fun invoke(state: PhoneState): Boolean {
        return state.isInProgress
    }
}
