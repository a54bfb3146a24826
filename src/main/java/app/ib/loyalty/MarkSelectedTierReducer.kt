/*
 * Expands the tier with the given id unless it is already open, and collapses all the others. For
 * example, with tiers 1, 2 and 3 and tierId 2: if tier 2 is closed, only tier 2 ends up open; if
 * it is open, all three end up closed.
 */
package app.ib.loyalty

class MarkSelectedTierReducer(private val tierId: Int) : (SolvoViaProgramState) -> SolvoViaProgramState {
    override fun invoke(state: SolvoViaProgramState): SolvoViaProgramState =
        state.copy(
            loyaltyTierList = state.loyaltyTierList.map { tierItem ->
                tierItem.copy(
                    isExpanded = tierItem.id == tierId && !tierItem.isExpanded
                )
            }
        )
}
