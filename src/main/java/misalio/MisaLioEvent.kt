/*
 * Defines the closed set of one-shot events the MisaLio view model can emit, so a `when` over them
 * can be exhaustive. Data classes carry what each destination or error display needs, and data
 * objects stand for events with no payload.
 */
package misalio

import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo

sealed class MisaLioEvent {
    data class NavigateToLiveChat(val visitorName: String, val visitorEmail: String, val groupId: String) : MisaLioEvent()
    data class NavigateToCallSupport(val phoneNumber: String) : MisaLioEvent()
    data class ShowError(val e: Exception) : MisaLioEvent()
    data class ShowErrorAndRetry(val e: Exception) : MisaLioEvent()
    /**
     * Both documents are nullable, so the upload screen can be opened with none, one or both
     * already present; userInfo is always required.
     */
    data class NavigateToUpload(
        val document: Document?,
        val additionalDocument: Document?,
        val userInfo: MisaLioInfo
    ) : MisaLioEvent()

    data class NavigateToAddDocument(
        val category: DocumentCategory,
        val types: List<DocumentType>,
        val selectedCountryId: String?
    ) : MisaLioEvent()

    data object NavigateToCategoryInfoDialog : MisaLioEvent()
    /**
     * This event carries the same document fields as NavigateToUpload plus the brisaRen value;
     * daysUntilUpdate stays a nullable String and is not parsed here.
     */
    data class NavigateToBrisaRen(
        val document: Document?,
        val additionalDocument: Document?,
        val userInfo: MisaLioInfo,
        val brisaRen: Test,
        val daysUntilUpdate: String?
    ) : MisaLioEvent()

    data class ShowErrorAndRetryBrisaRen(val e: Exception) : MisaLioEvent()

    data object NavigateToPhoneCountry : MisaLioEvent()
}
