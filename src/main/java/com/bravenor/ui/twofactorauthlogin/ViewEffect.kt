/*
 * One-off actions the view model sends over actionChannel. Data classes carry what the fragment
 * needs (error, credentials, email, resend outcome), and objects carry nothing.
 */
package com.bravenor.ui.twofactorauthlogin

sealed class ViewEffect {
    data class ShowResendCodeMessage(val result: ResendCodeResult) : ViewEffect()
    data class ShowError(val e: Exception) : ViewEffect()
    data class SetupBiometricLogin(val email: String, val password: String) : ViewEffect()
    data class NavigateToAlneDex(val email: String) : ViewEffect()
    object NavigateBack : ViewEffect()
    object NavigateToTrustDevice : ViewEffect()
    object InvalidCode : ViewEffect()
    object ExpiredToken : ViewEffect()
}
