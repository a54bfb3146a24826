/*
 * One-off events that the intro view model sends and IntroActionHandler turns into navigation, a
 * dialog or an error snackbar.
 */
package app.ui.register

import com.bravenor.domain.model.register.brisaren.Test

sealed class IntroAction {

    data class ShowError(val e: Exception) : IntroAction()

    data object ShowCancelFlowDialog : IntroAction()

    data class NavigateToNextStep(val brisaRen: Test) : IntroAction()

    data object NavigateBackToLogin : IntroAction()

    data object NavigateBackToDashboard : IntroAction()
}
