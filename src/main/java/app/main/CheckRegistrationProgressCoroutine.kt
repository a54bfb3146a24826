/*
 * Navigates to registration when the registration flow reports no step state, and otherwise shows
 * the referral variant of the error.
 */
package app.main

import com.bravenor.ui.main.SignInViewModel
import com.bravenor.ui.main.NavigationEvent
import registration2.ObserveRegistrationFlowUseCase.RegistrationFlowState

internal suspend fun SignInViewModel.checkRegistrationProgressCoroutine() {
    when (val result = observeRegistrationFlowUseCase()) {
        is RegistrationFlowState.NoStepState -> sendAction(NavigationEvent.NavigateToRegister)
        else -> showError(isReferral = true)
    }
}
