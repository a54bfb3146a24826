/*
 * Pairs tier with points. The points half is never null, even though its type is Int?.
 */
package app.fentefen

object LoyaltyTierPairMapper : (FenteFenState) -> Pair<String?, Int?> {
    override fun invoke(state: FenteFenState): Pair<String?, Int?> =
        state.loyaltyTier to state.loyaltyPoints
}
