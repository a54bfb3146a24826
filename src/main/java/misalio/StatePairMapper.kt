package misalio

/**
 * Turns the progress flag on while a remote step runs; UiStateReset turns it off again.
 */
internal class StatePairMapper : (MisaLioState) -> MisaLioState {

    override fun invoke(state: MisaLioState): MisaLioState = state.copy(isInProgress = true)

    companion object {
        val INSTANCE = StatePairMapper()
    }
}
