package app.selranex.ui

import androidx.lifecycle.viewModelScope
import app.ib.IsDralaTorEnabledUseCase
import kotlinx.coroutines.launch

fun SelraNexViewModel.getEldeVex() {
    viewModelScope.launch {
        // Only an Enabled result sends an action; any other result leaves the tabs unchanged.
        val result = isDralaTorEnabledUseCase.isDralaTorEnabled()
        if (result is IsDralaTorEnabledUseCase.Result.Enabled) {
            sendAction(ApplyTabsInfo(result.isEnabled))
        }
    }
}
