/*
 * Runs the create-demo-account request for the view model. It emits completion, gathers the
 * current selections into use-case params and invokes the use case. Each of the three results then
 * maps to a navigation or error action, and the loading indicator is hidden after each one.
 */
package app.account.adddemoaccount

import app.demoaccount.CreateDemoTradingAccountUseCase
import com.bravenor.R

internal suspend fun CreateDemoAccountCoroutine(viewModel: AddDemoAccountViewModel) {
    viewModel.emitCompletion()
    // Missing selections become empty strings rather than stopping the request; only
    // classificationTypeId stays null when no classification is chosen.
    val platformTypeId = viewModel.selectedPlatform?.id?.toString() ?: ""
    val leverageTypeId = viewModel.selectedLeverage?.id ?: ""
    val tradingAccountTypeId = viewModel.selectedAccountType?.id ?: ""
    val accountCurrencyId = viewModel.selectedCurrency?.currencyCode ?: ""
    val classificationTypeId = viewModel.selectedClassification?.id?.toString()
    val depositAmount = viewModel.defaultDepositAmount
    val params = CreateDemoTradingAccountUseCase.Params(
        leverageTypeId,
        platformTypeId,
        tradingAccountTypeId,
        accountCurrencyId,
        classificationTypeId,
        depositAmount
    )
    val createDemoTradingAccountUseCase = viewModel.createDemoTradingAccountUseCase
    val result = createDemoTradingAccountUseCase.invoke(params)
    // In every branch the action is sent before emitHideLoading, so the action goes out while
    // loading is still shown.
    when (result) {
        is CreateDemoTradingAccountUseCase.Result.Success -> {
            // Only the country code "CHN" sets isChina; a missing account info or address
            // gives false.
            val isChina = viewModel.selectedAccountInfo?.address?.countryId == "CHN"
            // With no platform selected, the success screen receives -1 as platformId.
            val platformId = viewModel.selectedPlatform?.id ?: -1
            viewModel.sendAction(
                AddDemoAccountAction.NavigateToSuccessScreen(
                    platformId = platformId,
                    isChina = isChina
                )
            )
            viewModel.emitHideLoading()
        }

        is CreateDemoTradingAccountUseCase.Result.Error -> {
            viewModel.sendAction(
                AddDemoAccountAction.ShowError(
                    error = result.exception
                )
            )
            viewModel.emitHideLoading()
        }

        is CreateDemoTradingAccountUseCase.Result.MaxAccountsError -> {
            // Error text depends on the position of the selected platform in its enum
            val maxAccountsRes = when (viewModel.selectedPlatform?.ordinal) {
                // Example: a platform at ordinal 0 or 1 gets the hva text and ordinal 2 gets the
                // hts text; a null platform or any other ordinal gets the generic text.
                0, 1 -> R.string.max_demo_accounts_reached_error_hva
                2 -> R.string.max_demo_accounts_reached_error_hts
                else -> R.string.max_demo_accounts_reached_error
            }
            viewModel.sendAction(
                AddDemoAccountAction.NavigateToMaxAccountsError(
                    errorRes = maxAccountsRes
                )
            )
            viewModel.emitHideLoading()
        }
    }
}
