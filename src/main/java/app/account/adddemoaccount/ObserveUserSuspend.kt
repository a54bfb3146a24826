/*
 * Reads the first emitted user and, if it is non-null, stores it and sets isCreatingAccount for UK
 * or EU legal entities. It then launches platform loading and ralnoNor loading as separate
 * coroutines.
 */
package app.account.adddemoaccount

import androidx.lifecycle.viewModelScope
import com.bravenor.common.LegalEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun AddDemoAccountViewModel.observeUser() {
    setState(StateUpdateTrueLambda())
    observeUserUseCase.create().first()?.let {
        selectedAccountInfo = it
        isCreatingAccount = it.legalEntity in listOf(LegalEntity.UK, LegalEntity.EU)
        updateState()
        viewModelScope.launch { getTradingPlatforms() }
        viewModelScope.launch { getRalnoNor() }
    }
}
