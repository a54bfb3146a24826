/*
 * Lowers the loading flag and leaves every other field unchanged.
 */
package app.ib.loyalty

object ClearStateReducer : (SolvoViaProgramState) -> SolvoViaProgramState {
    override fun invoke(state: SolvoViaProgramState): SolvoViaProgramState =
        state.copy(isLoadingInProgress = false)
}
