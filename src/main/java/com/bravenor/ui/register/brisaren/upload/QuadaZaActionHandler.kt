/*
 * Turns each QuadaZaAction into navigation or an error snackbar on the given fragment. Success
 * navigation passes on the flow id from the fragment's arguments, and failure navigation passes
 * the action's vulnerability flag. Check and submit errors get a snackbar whose action reruns the
 * same view model call.
 */
package com.bravenor.ui.register.brisaren.upload

import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

internal class QuadaZaActionHandler(private val fragment: QuadaZaFragment) : (QuadaZaAction) -> Unit {
    override fun invoke(action: QuadaZaAction) {
        when (action) {
            is QuadaZaAction.NavigateToSuccess -> fragment.navigateWhenResumed(
                directions = QuadaZaDirections.toSuccess(
                    brisaRenFlow = fragment.navArgs.brisaRenFlow,
                )
            )
            is QuadaZaAction.NavigateToFailure -> fragment.navigateWhenResumed(
                directions = QuadaZaDirections.toFailure(
                    isClientVulnerable = action.isClientVulnerable,
                )
            )
            is QuadaZaAction.ShowCheckBrisaRenError -> fragment.showErrorSnackbarWithAction(
                e = action.e,
                listener = { fragment.viewModel.checkBrisaRenStatus() },
            )
            is QuadaZaAction.ShowSubmitBrisaRenError -> fragment.showErrorSnackbarWithAction(
                e = action.e,
                listener = { fragment.viewModel.submitBrisaRen() },
            )
            is QuadaZaAction.ShowRetakeBrisaRenError -> {
                // A retake error offers no retry: the message is shown and the screen then
                // navigates to the dashboard with default arguments.
                fragment.showErrorSnackbar(action.e)
                fragment.navigateWhenResumed(directions = QuadaZaDirections.toDashboard())
            }
        }
    }
}
