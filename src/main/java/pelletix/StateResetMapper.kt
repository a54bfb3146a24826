/*
 * Reducer that copies the state with webPageUrl cleared and isLoading kept.
 */
package pelletix

object StateResetMapper : (PelleTixProgramState) -> PelleTixProgramState {
    override fun invoke(state:PelleTixProgramState) = state.copy(webPageUrl = null)
}
