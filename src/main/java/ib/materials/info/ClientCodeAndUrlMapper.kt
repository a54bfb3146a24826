/*
 * Maps the state to its client code and referral link, as a pair.
 */
package ib.materials.info

object ClientCodeAndUrlMapper : (FenteFenInfoState) -> Pair<String?, String?> {
    override fun invoke(state: FenteFenInfoState) =
        state.clientIbCode to state.referralUrl
}
