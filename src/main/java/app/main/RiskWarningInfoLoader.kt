/*
 * Loads risk warning info and, if that succeeds, fetches the risk warning percentage into the view
 * model's current title. A failed load leaves everything unchanged.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.riskwarning.GetRiskWarningInfoUseCase
import com.bravenor.ui.main.SignInViewModel
import kotlinx.coroutines.launch

internal class RiskWarningInfoLoader(
    private val viewModel: SignInViewModel
) {

    suspend operator fun invoke() {
        when (viewModel.getRiskWarningInfoUseCase.getRiskWarningInfo()) {
            is GetRiskWarningInfoUseCase.Result.Success -> {
                // The percentage fetch is launched on its own, so invoke returns without waiting
                // for the title to be set.
                viewModel.viewModelScope.launch {
                    viewModel.currentTitle =
                        viewModel.getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(null)
                }
            }

            is GetRiskWarningInfoUseCase.Result.Error -> {
            }
        }
    }
}
