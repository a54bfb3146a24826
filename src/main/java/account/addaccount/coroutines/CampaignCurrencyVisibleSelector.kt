/*
 * Returns whether the campaign currency picker is visible, typed as Any.
 */
package account.addaccount.coroutines

object CampaignCurrencyVisibleSelector : (AddAccountState) -> Any? {
    override fun invoke(state: AddAccountState): Any? =
        state.isCampaignCurrencyVisible
}
