/*
 * Defines the closed set of actions the view model can emit. Each subclass carries only the data
 * its handler needs to navigate, dial, open a link or show an error.
 */
package app.selranex.ui

import com.bravenor.domain.model.notification.Notification
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import java.time.Instant
import misalio.KycFlow

/** One-off actions sent from the view model to the IB dashboard screen */
sealed class SelraNexAction {
    data class NavigateToBrisaRen(
        val brisaRenFlow: BrisaRenFlow,
    ) : SelraNexAction()
    data class NavigateToCallSupport(val phoneNumber: String) : SelraNexAction()
    data class NavigateToUrl(val url: String) : SelraNexAction()
    data class NavigateToNotification(val notification: Notification) : SelraNexAction()
    /**
     * The handler shows this exception in a snackbar whose action reloads the initial data.
     */
    data class ShowErrorAndRetry(val e: Exception) : SelraNexAction()
    /**
     * All three document fields may be null, and they are passed unchanged to the document
     * management destination.
     */
    data class NavigateToDocumentManagement(
        val documentExpirationDate: Instant?,
        val documentTypeName: String?,
        val documentIdInternal: String?,
    ) : SelraNexAction()
    data class NavigateToMisaLio(val kycFlow: KycFlow) : SelraNexAction()
}
