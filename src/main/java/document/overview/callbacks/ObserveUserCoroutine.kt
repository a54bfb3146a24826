/*
 * Stores the first emitted user, then fetches the risk warning for its legal entity.
 */
package document.overview.callbacks

import kotlinx.coroutines.flow.first

internal suspend fun DocumentUploadViewModel.observeUserCoroutine() {
    userInfo = observeUserUseCase.create().first()
    fetchRiskWarning(userInfo?.legalEntity)
}
