/*
 * Saves the lead record, then stores the current step in preferences as registrationPart1Steps.
 */
package lead

import androidx.core.content.edit

suspend fun nextClickedCoroutine(
    viewModel: LeadStep2ViewModel
) {
    viewModel.saveInProgressLeadRecordUseCase(viewModel.user)

    viewModel.setRegistrationStepsUseCase.preferences.edit {
        putInt("registrationPart1Steps", viewModel.currentStep)
    }
}
