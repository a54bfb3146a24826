/*
 * Holds the unchanging UI state of the document capture screen. The view model changes it only by
 * copying it with new fields. The defaults describe the screen before any arguments arrive, with
 * the front side selected.
 */
package app.ui.binding

import app.document.model.DocumentSide
import com.bravenor.domain.model.document.DocumentPhoto

data class DocumentCreateState(
   val photo: DocumentPhoto?          = null,
   val side: DocumentSide             = DocumentSide.FRONT,
   val areBothSidesRequired: Boolean  = false,
   val isAddOtherSideVisible: Boolean = false,
   val isGalleryVisible: Boolean      = false,
   val isCameraVisible: Boolean       = false,
   val isCameraEnabled: Boolean       = false,
   val isTryAgainVisible: Boolean     = false,
   val isNextVisible: Boolean         = false,
   val riskWarning: Int               = 0,
   val bankStatementExpiryDays: Int   = 0,
   val isSampleVisible: Boolean       = false,
   val modeText: String               = ""
)
