/*
 * Packs the account selection, the leverage-selection flag and the campaign into one Triple, so
 * the three are compared as one value.
 */
package account.addaccount.coroutines

object AccountSelectionTripleSelector : (AddAccountState) -> Any {
    override fun invoke(state: AddAccountState) =
        Triple(
            first = state.accountSelection,
            second = state.isLeverageSelectionEnabled,
            third = state.campaign
        )
}
