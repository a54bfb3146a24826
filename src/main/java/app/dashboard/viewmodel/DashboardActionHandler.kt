/*
 * Turns each dashboard action into an effect on the given fragment. Most cases navigate through
 * navigateWhenResumed with generated directions, while the email, URL and error cases call other
 * fragment helpers. Flow enums are reduced to their id before being passed as navigation
 * arguments. The when covers every sealed subtype, so a new action type must get a branch here.
 */
package app.dashboard.viewmodel

import app.dashboard.viewmodel.DashboardAction.NavigateToBrisaRen
import app.dashboard.viewmodel.DashboardAction.NavigateToCampaignAccountAdd
import app.dashboard.viewmodel.DashboardAction.NavigateToDocumentManagement
import app.dashboard.viewmodel.DashboardAction.NavigateToEmailSupport
import app.dashboard.viewmodel.DashboardAction.NavigateToMisaLio
import app.dashboard.viewmodel.DashboardAction.NavigateToLuckyDraw
import app.dashboard.viewmodel.DashboardAction.NavigateToMyAccount
import app.dashboard.viewmodel.DashboardAction.NavigateToNotification
import app.dashboard.viewmodel.DashboardAction.NavigateToUrl
import app.dashboard.viewmodel.DashboardAction.RefreshAccountsPage
import app.dashboard.viewmodel.DashboardAction.ShowError
import com.bravenor.ui.dashboard.DashboardDirections
import com.bravenor.ui.dashboard.DashboardFragment
import app.ui.directions.DialogDirections
import kotlin.jvm.internal.Lambda
import ui.util.composeEmail
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbar

internal class DashboardActionHandler (
    private val fragment: DashboardFragment,
) : Lambda<Unit>(1), Function1<DashboardAction, Unit> {
    override fun invoke(action: DashboardAction) {
        when (action) {
            is NavigateToMyAccount -> {
                // The settings directions always get position -1, because NavigateToMyAccount
                // carries no arguments to pass on.
                fragment.navigateWhenResumed(
                    directions = DialogDirections.Settings(position = -1),
                )
            }

            is NavigateToDocumentManagement -> fragment.navigateWhenResumed(
                directions = DashboardDirections.DocumentManagement(
                    documentExpirationDate = action.documentExpirationDate,
                    documentTypeName = action.documentTypeName,
                    documentIdInternal = action.documentIdInternal,
                ),
            )

            is NavigateToMisaLio -> {
                // Only the flow's id is forwarded, not the enum itself, so the destination
                // receives the id value.
                val flow = action.kycFlow.id
                fragment.navigateWhenResumed(
                    directions = DashboardDirections.MisaLio(kycFlow = flow),
                )
            }

            is NavigateToBrisaRen -> {
                val brisaRenFlowId = action.brisaRenFlow.id
                fragment.navigateWhenResumed(
                    directions = DialogDirections.BrisaRen(brisaRenFlow = brisaRenFlowId),
                )
            }

            is NavigateToEmailSupport -> {
                // Unlike the branches that navigate, this branch and the URL and error branches
                // below call fragment helpers other than navigateWhenResumed.
                fragment.composeEmail(
                    email = action.supportEmail,
                )
            }

            is NavigateToLuckyDraw -> {
                fragment.navigateWhenResumed(
                    directions = DialogDirections.LuckyDraw(),
                )
            }

            is NavigateToCampaignAccountAdd -> {
                // The campaign and its showCampaignOnly flag, which defaults to true in the
                // action, are forwarded unchanged to the account-add directions.
                fragment.navigateWhenResumed(
                    directions = DashboardDirections.AccountAdd(
                        campaign = action.campaign,
                        showCampaignOnly = action.showCampaignOnly,
                    ),
                )
            }

            is NavigateToNotification -> {
                fragment.navigateWhenResumed(
                    directions = DialogDirections.NotificationDetails(
                        notification = action.notification,
                    ),
                )
            }

            is NavigateToUrl -> {
                fragment.openUrl(
                    url = action.url,
                )
            }

            is ShowError -> {
                // The exception goes straight to the snackbar helper; this handler neither logs
                // nor retries it.
                fragment.showErrorSnackbar(
                    e = action.e,
                )
            }

            // Refresh has no UI effect here; the branch exists so the when covers every subtype.
            RefreshAccountsPage -> Unit
        }
    }
}
