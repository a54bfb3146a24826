/*
 * Sets registrationPart1Steps, which nextClickedCoroutine writes, back to zero in preferences.
 */
package lead

import androidx.core.content.edit

suspend fun resetStepsCoroutine(
    viewModel: LeadStep2ViewModel
) {
    viewModel.setRegistrationStepsUseCase.preferences.edit {
        putInt("registrationPart1Steps", 0)
    }
}
