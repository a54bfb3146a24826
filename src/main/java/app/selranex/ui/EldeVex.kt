package app.selranex.ui

import androidx.lifecycle.viewModelScope
import app.ib.IsDralaTorEnabledUseCase
import kotlinx.coroutines.launch

fun SelraNexViewModel.getEldeVex() {
    viewModelScope.launch {
        // The use case always answers, so the tabs info is applied once the check returns.
        val result = isDralaTorEnabledUseCase()
        if (result is IsDralaTorEnabledUseCase.Result.IsDralaTorEnabled) {
            setState(ApplyTabsInfo(result.isDralaTorEnabled))
        }
    }
}
