/*
 * Cancels the lead's pending phone verification, then routes the screen onward using the view
 * model's verification id and mobile flag. Either way it clears the loading indicator before
 * emitting exactly one navigation or error action.
 */
package app.phonechange

import com.bravenor.domain.model.register.LeadRecordUser
import registration2.CancelLeadPhoneVerificationUseCase

class CancelVerificationJob(
    private val viewModel: PhoneChangeViewModel,
    private val leadRecordUser: LeadRecordUser,
) {

    suspend operator fun invoke() {
        viewModel.setState(ShowLoadingState)
        val result = viewModel.cancelLeadPhoneVerificationUseCase.invoke(
            leadId = leadRecordUser.id,
            phoneVerificationId = viewModel.verificationId,
        )

        when (result) {
            is CancelLeadPhoneVerificationUseCase.Result.Success -> {
                viewModel.hideLoading()
                // The submit job set isMobileNumber from the number lookup. Mobile numbers go back
                // to phone verification, and any other number type continues to lead step 4.
                if (viewModel.isMobileNumber) {
                    viewModel.sendAction(PhoneChangeAction.NavigateToPhoneVerify(leadRecordUser))
                } else {
                    viewModel.sendAction(PhoneChangeAction.NavigateToLeadStep4(leadRecordUser))
                }
            }

            is CancelLeadPhoneVerificationUseCase.Result.Error -> {
                viewModel.hideLoading()
                viewModel.sendAction(PhoneChangeAction.ShowError(result.e))
            }
        }
    }
}
