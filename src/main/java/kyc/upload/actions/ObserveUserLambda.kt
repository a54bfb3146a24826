/*
 * Collects each emitted user into the view model, then uploads the brisaRen result when brisaRen
 * is set, otherwise submits the application.
 */
package kyc.upload.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun KycUploadViewModel.observeUser() = observeUserUseCase.create().collect { user ->
    this.user = user

    if (brisaRen != null) viewModelScope.launch { uploadBrisaRenResult() }
    else submitApplication()
}
