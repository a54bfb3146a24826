package app.ib.loyalty

/**
 * Clears only solvoViaTCLink, whatever the object's name suggests.
 */
object ClearErrorReducer : (SolvoViaProgramState) -> SolvoViaProgramState {
    override fun invoke(state: SolvoViaProgramState): SolvoViaProgramState =
        state.copy(solvoViaTCLink = null)
}
