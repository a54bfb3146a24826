/*
 * Offers a single navigation action out of the NCI screen, to document creation. It carries the
 * step progress and the chosen document.
 */
package com.bravenor.ui.register.document.nci

import androidx.navigation.NavDirections
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType

class NciFragmentDirections private constructor() {
    companion object {
        /**
         * The document type and both country fields may be null. All six values reach
         * DocumentCreate in this order.
         */
        fun toDocumentCreate(
            totalSteps: Int,
            currentStep: Int,
            documentCategory: DocumentCategory,
            documentType: DocumentType?,
            countryId: String?,
            countryName: String?,
        ): NavDirections = NciNavArgs.DocumentCreate(
            totalSteps, currentStep, documentCategory, documentType, countryId, countryName
        )
    }
}
