/*
 * Fetches the currencies a campaign supports on the view model's selected platform and stores them
 * on the view model. It then either picks a currency or sends an event, depending on how many
 * currencies came back, while the progress flag is set.
 */
package com.bravenor.ui.dashboard.account.addaccount

import tradingaccount.usecase.GetCampaignSupportedCurrenciesUseCase
import app.usecase2.UseCase.Result
import ui.util.orZero

internal class CampaignCurrenciesLoader(
    private val viewModel: AddAccountViewModel,
    private val campaignCode: String,
) {

    suspend operator fun invoke() {
        // Progress is switched on before the call and cleared by resetState at the end, on success
        // and on error alike.
        viewModel.setState { copy(isInProgress = true) }

        val params = GetCampaignSupportedCurrenciesUseCase.Params(
            campaignId = campaignCode,
            platformTypeId = viewModel.selectedPlatform?.id.orZero(),
        )
        when (
            val result = viewModel.getCampaignSupportedCurrenciesUseCase(
                params
            )
        ) {
            is Result.Success -> {
                // The list is stored before branching, so loadFees and updateFormState work from
                // the new campaign currencies.
                viewModel.campaignCurrencies = result.output
                when (result.output.size) {
                    // An empty list leaves selectedCurrency unchanged and loads no fees; the user
                    // only gets the not-applicable dialog.
                    0 -> viewModel.sendAction(AddAccountEvent.NavigateToCampaignNotApplicableDialog)
                    1 -> {
                        // Exactly one currency, so getOrNull(0) selects it.
                        viewModel.selectedCurrency = result.output.getOrNull(0)
                        viewModel.loadFees()
                        viewModel.updateFormState()
                    }

                    else -> {
                        // Several currencies: nothing is preselected
                        viewModel.selectedCurrency = result.output.getOrNull(-1)
                        viewModel.loadFees()
                        viewModel.updateFormState()
                    }
                }
            }

            is Result.Error -> viewModel.sendAction(AddAccountEvent.ShowError(result.exception))
        }

        viewModel.resetState()
    }
}
