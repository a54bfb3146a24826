/*
 * Refreshes the user once, then for every user emission stores its legal entity and launches a
 * fresh status load in its own coroutine.
 */
package document.intro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ObserveUserLoader(
    private val viewModel: DocumentIntroViewModel
) {
    suspend fun load() {
        viewModel.refreshUserUseCase.invoke()
        viewModel.observeUserUseCase.create().collect { user ->
            viewModel.legalEntity = user?.legalEntity
            viewModel.viewModelScope.launch {
                DocumentsGeneralStatusLoader(viewModel).load()
            }
        }
    }
}
