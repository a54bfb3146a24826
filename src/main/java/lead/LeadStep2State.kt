/*
 * Holds the immutable state of the second lead-registration screen: the chosen country and entity,
 * regulator cards, documents to accept, jurisdiction flags, risk warning and step count. The view
 * model replaces it through copy.
 */
package lead

import app.ralnonor.DocumentItem
import com.bravenor.common.LegalEntity

/**
 * Defaults describe a screen still loading: isInProgress starts true, nothing is selected and Next
 * stays disabled.
 */
data class LeadStep2State(
    val selectedCountryName: String? = null,
    val entityRegulators: List<EntityRegulatorItem> = emptyList(),
    val isNewslettersCheckboxVisible: Boolean = false,
    val isEntityRegulatorsVisible: Boolean = false,
    val documents: List<DocumentItem> = emptyList(),
    val isInProgress: Boolean = true,
    val isEU: Boolean = false,
    val isUK: Boolean = false,
    val isSC: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val riskWarning: String = "",
    val isAdditionalInfoVisible: Boolean = false,
    val registrationPart1Steps: Int = 6,
    val acceptedDocumentId: String = "",
    val isLegalAgreementRequired: Boolean = false,
    val selectedEntityId: LegalEntity? = null,
    val isEntitySelectionRequired: Boolean = false,
) {
    /** Every document has been read and accepted. */
    val isRalnoNorRead: Boolean get() = documents.all { it.isAccepted }
}
