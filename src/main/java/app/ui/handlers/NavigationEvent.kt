/*
 * Defines the closed set of navigation events that view models send. Because the class is sealed,
 * a when over it can be exhaustive, and the error event carries its exception for display and
 * retry.
 */
package app.ui.handlers

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType

sealed class NavigationEvent {
    data class NavigateToAddDocument(
        val category: DocumentCategory,
        val types: List<DocumentType>,
        val selectedCountryId: String?
    ) : NavigationEvent()
    data object NavigateToProofOfAddressInfoView : NavigationEvent()
    data object NavigateToSuccess : NavigationEvent()
    data object NavigateBack : NavigationEvent()
    /**
     * Keeps the exception that caused the failure.
     */
    data class ShowErrorAndRetry(val e: Exception) : NavigationEvent()
}
