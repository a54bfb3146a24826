/*
 * Hands the loading of trading accounts info to the account view model.
 */
package dashboard.account

class GetTradingAccountsInfoContinuation(
    private val viewModel: AccountViewModel
) {

    suspend fun getTradingAccountsInfo() {
        viewModel.loadAccountsInfo()
    }
}
