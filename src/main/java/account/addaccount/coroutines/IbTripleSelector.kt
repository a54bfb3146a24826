/*
 * Packs the IB-enabled flag, the IB choice and the referral checkbox visibility into one Triple.
 */
package account.addaccount.coroutines

object IbTripleSelector : (AddAccountState) -> Any {
    override fun invoke(state: AddAccountState) =
        Triple(
            first = state.isIbEnabled,
            second = state.ibChoice,
            third = state.isReferralCheckboxVisible
        )
}
