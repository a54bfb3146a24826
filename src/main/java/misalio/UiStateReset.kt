package misalio

/**
 * Returns a copy with the first constructor flag set to false.
 */
internal object UiStateReset : (MisaLioState) -> MisaLioState {

    // Only the first flag of the state is reset; everything else keeps its value.
    override fun invoke(state: MisaLioState): MisaLioState = state.copy(false)
}
