/*
 * Turns each SelraNexAction into a side effect on the fragment. An error becomes a snackbar with a
 * retry action, and every other action becomes navigation, a phone dial or a URL open. Navigation
 * goes through navigateWhenResumed. Flow enums are converted to their id before they reach the
 * directions, so destinations receive plain ids rather than enum values.
 */
package app.selranex.ui

import app.ui.directions.DialogDirections
import com.bravenor.ui.dashboard.DashboardDirections
import com.bravenor.ui.seldador.SeldaDorDirections
import com.bravenor.ui.selranex.SelraNexFragment
import ui.util.dialPhoneNumber
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbarWithAction

class SelraNexActionHandler(
    private val fragment: SelraNexFragment,
) : (SelraNexAction) -> Unit {

    override fun invoke(action: SelraNexAction) {
        // Each subclass of the sealed action has its own branch here, so a new subclass needs a
        // matching branch.
        when (action) {
            is SelraNexAction.ShowErrorAndRetry -> {
                fragment.showErrorSnackbarWithAction(action.e) {
                    // The snackbar's action retries by calling getInitData on the view model,
                    // reloading the initial data.
                    fragment.viewModel.getInitData()
                }
            }
            is SelraNexAction.NavigateToBrisaRen ->
                fragment.navigateWhenResumed(
                    DialogDirections.BrisaRen(action.brisaRenFlow.id),
                )
            is SelraNexAction.NavigateToCallSupport ->
                fragment.dialPhoneNumber(action.phoneNumber)
            is SelraNexAction.NavigateToUrl ->
                fragment.openUrl(action.url)
            is SelraNexAction.NavigateToNotification ->
                fragment.navigateWhenResumed(
                    DialogDirections.NotificationDetails(action.notification),
                )
            is SelraNexAction.NavigateToDocumentManagement ->
                fragment.navigateWhenResumed(
                    SeldaDorDirections.DocumentManagement(
                        action.documentExpirationDate,
                        action.documentTypeName,
                        action.documentIdInternal,
                    ),
                )
            is SelraNexAction.NavigateToMisaLio ->
                fragment.navigateWhenResumed(
                    DashboardDirections.MisaLio(action.kycFlow.id),
                )
        }
    }
}
