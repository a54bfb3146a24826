/*
 * Lists the one-off events that the document capture view model sends to its screen through its
 * action channel. The events cover navigation to the gallery, crop, upload and other screens, a
 * built document, errors, validation dialogs and a camera permission request. The data classes
 * carry a payload and the data objects carry none.
 */
package app.ui.binding

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentPhoto

sealed class DocumentCreateEffect {

   data class NavigateToLiveChat(
      val visitorName: String,
      val visitorEmail: String,
      val groupId: String
   ) : DocumentCreateEffect()

   data class NavigateToRiskWarning(
      val legalEntity: LegalEntity,
      val riskWarning: String
   ) : DocumentCreateEffect()

   data object NavigateToUpload : DocumentCreateEffect()

   data object NavigateToGallery : DocumentCreateEffect()

   data class NavigateToCrop(val documentPhoto: DocumentPhoto) : DocumentCreateEffect()

   data class ShowSuccess(val document: Document) : DocumentCreateEffect()

   /**
    * Wraps the exception from camera capture, from copying a gallery file or from the file check.
    */
   data class ShowError(val e: Exception) : DocumentCreateEffect()

   data object ShowFileAlreadyExistsDialog : DocumentCreateEffect()

   data object ShowFileTooLargeDialog : DocumentCreateEffect()

   data object RequestCameraPermission : DocumentCreateEffect()

   data object ShowLeadAwaitingVerificationDialog : DocumentCreateEffect()

   data object ShowLeadAlreadyConvertedDialog : DocumentCreateEffect()
}
