/*
 * Defines the closed set of one-shot events the dashboard emits, each carrying navigation
 * arguments or signalling an error or a refresh. Because the class is sealed, a when over it can
 * be exhaustive, so adding a subtype forces every such when to handle it.
 */
package app.dashboard.viewmodel

import com.bravenor.domain.model.campaign.Campaign
import com.bravenor.domain.model.notification.Notification
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import java.time.Instant
import misalio.KycFlow

internal sealed class DashboardAction {
    data class ShowError(val e: Exception) : DashboardAction()

    data object RefreshAccountsPage : DashboardAction()

    data class NavigateToUrl(val url: String) : DashboardAction()

    data object NavigateToMyAccount : DashboardAction()

    /**
     * All three fields default to null, so the action can be built without any document details.
     */
    data class NavigateToDocumentManagement(
        val documentExpirationDate: Instant? = null,
        val documentTypeName: String? = null,
        val documentIdInternal: String? = null,
    ) : DashboardAction()

    data class NavigateToMisaLio(val kycFlow: KycFlow) : DashboardAction()

    data class NavigateToBrisaRen(val brisaRenFlow: BrisaRenFlow) : DashboardAction()

    data class NavigateToEmailSupport(val supportEmail: String) : DashboardAction()

    data object NavigateToLuckyDraw : DashboardAction()

    data class NavigateToCampaignAccountAdd(
        val campaign: Campaign,
        val showCampaignOnly: Boolean = true,
    ) : DashboardAction()

    data class NavigateToNotification(
        val notification: Notification,
    ) : DashboardAction()
}
