/*
 * Immutable screen state that reducers replace with copies. The defaults start in progress, with
 * confirm enabled and no documents.
 */
package app.ui.handlers

import com.bravenor.domain.model.document.Document

data class KycUploadAddressState(
    val isInProgress: Boolean = true,
    val isConfirmButtonEnabled: Boolean = true,
    val firstProofOfAddress: Document? = null,
    val secondProofOfAddress: Document? = null,
    val isSecondProofOfAddressVisible: Boolean = false,
    val isAddDocumentButtonVisible: Boolean = false,
)
