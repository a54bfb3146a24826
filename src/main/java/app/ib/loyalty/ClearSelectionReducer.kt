/*
 * Clears only the tier loading error, leaving the rest of the state unchanged.
 */
package app.ib.loyalty

object ClearSelectionReducer : (SolvoViaProgramState) -> SolvoViaProgramState {
    override fun invoke(state: SolvoViaProgramState): SolvoViaProgramState =
        state.copy(loyaltyTiersError = null)
}
