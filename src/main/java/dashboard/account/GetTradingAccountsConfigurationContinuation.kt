/*
 * Hands the loading of the demo access configuration to the account view model.
 */
package dashboard.account

class GetTradingAccountsConfigurationContinuation(
    private val viewModel: AccountViewModel
) {

    suspend fun getTradingAccountsConfiguration() {
        viewModel.loadDemoAccessConfig()
    }
}
