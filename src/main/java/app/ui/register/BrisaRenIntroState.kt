package app.ui.register

import com.bravenor.ui.register.brisaren.BrisaRenFlow

/**
 * UI state of the AP test intro screen; it starts in progress until the questions are loaded.
 */
data class BrisaRenIntroState(
    val isInProgress: Boolean = true,
    val isStepBarVisible: Boolean = false,
    val isVerificationExpedited: Boolean = false,
    val hasImprovedAppTestExperience: Boolean = false,
    val brisaRenFlow: BrisaRenFlow? = null,
) {
    val isLoading: Boolean
        get() = isInProgress
}
