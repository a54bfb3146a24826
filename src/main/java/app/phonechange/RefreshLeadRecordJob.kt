/*
 * Reloads the lead record with the stored lookup token. On success it starts cancelling the
 * pending verification for the freshly loaded lead. On error it clears loading and emits a
 * ShowError action.
 */
package app.phonechange

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import registration2.GetLeadRecordUserUseCase

class RefreshLeadRecordJob(private val viewModel: PhoneChangeViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.getLeadRecordUserUseCase.invoke(
            token = viewModel.leadRecordUser.id,
            leadToken = viewModel.lookupToken,
        )
        when (result) {
            is GetLeadRecordUserUseCase.LeadRecordUserResult.Success -> {
                viewModel.hideLoading()
                // The cancel job receives result.user rather than the cached leadRecordUser, so
                // its navigation carries the refreshed record. That job turns loading on again
                // itself.
                viewModel.viewModelScope.launch {
                    CancelVerificationJob(
                        viewModel,
                        result.user,
                    ).invoke()
                }
            }

            is GetLeadRecordUserUseCase.LeadRecordUserResult.Error -> {
                viewModel.hideLoading()
                viewModel.sendAction(PhoneChangeAction.ShowError(result.e))
            }
        }
    }
}
