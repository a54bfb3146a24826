/*
 * Navigation directions for the showSelectDocumentsToAddressDialog action, packing the document
 * category, document types, step counters and optional country id into a Bundle under fixed string
 * keys. The category is stored as Parcelable or Serializable, chosen by checking its class.
 */
package com.bravenor.ui.misalio.uploadaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import java.io.Serializable

class UploadAddressFragmentArgs {
    companion object {}

    data class DocumentTypeArgs(
        val documentCategory: DocumentCategory,
        val documentTypes: Array<DocumentType>,
        val totalSteps: Int,
        val currentStep: Int,
        val selectedCountryId: String?,
    ) : NavDirections {
        /**
         * Navigation action this directions object triggers.
         */
        override val actionId: Int
            get() = R.id.showSelectDocumentsToAddressDialog

        override val arguments: Bundle
            get() {
                // These keys must match the names the destination reads its arguments by.
                val result = Bundle()
                result.putInt("totalSteps", this.totalSteps)
                result.putInt("currentStep", this.currentStep)
                // The check runs on the declared class, not on the instance, so every call takes
                // the same branch. An enum passes through the Serializable branch, and a class
                // that is neither throws.
                if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    result.putParcelable(
                        "documentCategory",
                        this.documentCategory as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    result.putSerializable("documentCategory", this.documentCategory as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DocumentCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // selectedCountryId may be null; putString then stores null under its key.
                result.putParcelableArray("documentTypes", this.documentTypes as Array<Parcelable>)
                result.putString("selectedCountryId", this.selectedCountryId)
                return result
            }

    }
}
