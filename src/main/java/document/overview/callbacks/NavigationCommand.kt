/*
 * Defines the closed set of navigation and dialog requests a screen can emit. Each case is either
 * a parameterless object or a data class carrying what its target needs. Because the interface is
 * sealed, a when over NavigationCommand can be exhaustive without an else branch, so adding a case
 * makes every such when fail to compile until it handles the new case. Several cases carry the
 * totalSteps and currentStep pair that passes step progress along the flow.
 */
package document.overview.callbacks

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciPriority

sealed interface NavigationCommand {

    data object NavigateToIntro : NavigationCommand

    data object NavigateToOutro : NavigationCommand

    data class NavigateToNci(
        val totalSteps: Int,
        val currentStep: Int,
        val legalEntity: LegalEntity,
        val nciPriorities: List<NciPriority>,
    ) : NavigationCommand

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String,
        val step: Int,
    ) : NavigationCommand

    data class NavigateToRiskWarning(
        val legalEntity: LegalEntity,
        val riskWarning: String
    ) : NavigationCommand

    data class NavigateToDocumentCategoryInfo(val category: DocumentCategory) : NavigationCommand

    data class NavigateToDocumentType(
        val totalSteps: Int,
        val currentStep: Int,
        val category: DocumentCategory,
        val types: List<DocumentType>,
        val selectedCountryId: String?
    ) : NavigationCommand

    /**
     * Unlike NavigateToDocumentType, where the country id is optional, here the country is
     * required, both as an id and as a display name.
     */
    data class NavigateToDocumentCreate(
        val totalSteps: Int,
        val currentStep: Int,
        val documentCategory: DocumentCategory,
        val documentType: DocumentType,
        val countryId: String,
        val countryName: String,
    ) : NavigationCommand

    data class ShowDeleteConfirmation(val category: DocumentCategory) : NavigationCommand

    data object ShowDeleteAllConfirmation : NavigationCommand

    data object ShowFileTooLargeDialog : NavigationCommand

    data class ShowNciDocumentConfirmation(val documentNumber: String) : NavigationCommand

    data class ShowError(val e: Exception) : NavigationCommand
}
