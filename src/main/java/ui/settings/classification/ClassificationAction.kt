/*
 * Defines the closed set of actions a classification screen can raise. ClassificationActionHandler
 * and ExperiencedRetailActionHandler both match on every subtype, so adding one needs a branch in
 * each. Data objects carry no payload, while data classes carry what the handler needs: an
 * exception, email address, photo type, adapter position, policy URL or picked uri.
 */
package ui.settings.classification

import android.net.Uri
import com.bravenor.domain.model.document.DocumentPhoto

sealed class ClassificationAction {
    data object ShowFileTooLargeDialog : ClassificationAction()

    data object ShowFileAlreadyExistsDialog : ClassificationAction()

    data object ShowApplicationReceivedDialog : ClassificationAction()

    data class ShowError(val e: Exception) : ClassificationAction()

    data class NavigateToEmailApp(val address: String) : ClassificationAction()
    data class NavigateToGallery(val supportedType: DocumentPhoto.Type) : ClassificationAction()
    /**
     * questionPos is an adapter position, and the handlers pass it to notifyItemChanged to redraw
     * that single question row.
     */
    data class ShowAddedDocument(val questionPos: Int) : ClassificationAction()
    data class NavigateToCategorisationPolicy(val policyUrl: String) : ClassificationAction()

    /** The picked document's dialog was confirmed; the uri is the picked document, if any. */
    data class OnDialogPrimaryButtonClicked(val documentUri: Uri?) : ClassificationAction()
    data object NavigateToVisibilityInfo : ClassificationAction()
    data object OnNavigateToResubmittedForm : ClassificationAction()
    data object OnValidateData : ClassificationAction()
    data object NavigateToTest : ClassificationAction()
}
