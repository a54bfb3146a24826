package app.main

import androidx.lifecycle.viewModelScope
import app.riskwarning.GetRiskWarningInfoUseCase
import com.bravenor.ui.main.MainViewModel
import kotlinx.coroutines.launch

class RiskWarningInfoLoader(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        // An Error result leaves currentTitle untouched.
        when (viewModel.getRiskWarningInfo.getRiskWarningInfo()) {
            is GetRiskWarningInfoUseCase.Result.Success -> {
                // The percentage lookup runs in a separate coroutine, so invoke can return before
                // currentTitle is set.
                viewModel.viewModelScope.launch {
                    viewModel.currentTitle =
                        viewModel.getRiskWarningByLegalEntity.getRiskWarningPercentage(null)
                }
            }

            is GetRiskWarningInfoUseCase.Result.Error -> {
            }
        }
    }
}
