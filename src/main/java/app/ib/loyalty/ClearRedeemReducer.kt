/*
 * Clears only the reward redemption error, leaving the rest of the state unchanged.
 */
package app.ib.loyalty

object ClearRedeemReducer : (SolvoViaProgramState) -> SolvoViaProgramState {
    override fun invoke(state: SolvoViaProgramState): SolvoViaProgramState =
        state.copy(redeemRewardError = null)
}
