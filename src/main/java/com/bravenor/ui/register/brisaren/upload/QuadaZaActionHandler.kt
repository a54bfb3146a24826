package com.bravenor.ui.register.brisaren.upload

import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * Turns each upload action into a navigation or snackbar on the fragment; navigation waits until
 * the fragment is resumed.
 */
internal class QuadaZaActionHandler(private val fragment: QuadaZaFragment) : (QuadaZaAction) -> Unit {
    override fun invoke(action: QuadaZaAction) {
        when (action) {
            is QuadaZaAction.NavigateToSuccess -> fragment.navigateWhenResumed(
                to = QuadaZaDirections.toSuccess(
                    brisaRenFlow = fragment.navArgs.brisaRenFlow,
                )
            )
            is QuadaZaAction.NavigateToFailure -> fragment.navigateWhenResumed(
                to = QuadaZaDirections.toFailure(
                    isClientVulnerable = action.isClientVulnerable,
                )
            )
            is QuadaZaAction.ShowCheckBrisaRenError -> fragment.showErrorSnackbarWithAction(
                error = action.e,
                listener = { fragment.viewModel.tryAgain() },
            )
            is QuadaZaAction.ShowSubmitBrisaRenError -> fragment.showErrorSnackbarWithAction(
                error = action.e,
                listener = { fragment.viewModel.tryAgain() },
            )
            is QuadaZaAction.ShowRetakeBrisaRenError -> {
                // A retake error offers no retry: the error is shown and the user is sent to the
                // dashboard with navigateToAccounts false.
                fragment.showErrorSnackbar(action.e)
                fragment.navigateWhenResumed(to = QuadaZaDirections.toDashboard())
            }
        }
    }
}
