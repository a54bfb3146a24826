/*
 * Builds the navigation targets for the document-creation flow. A companion helper wraps
 * DialogDirections.alertDialog, and three data classes implement NavDirections, each pairing a
 * fixed action id with a Bundle built from its properties. The Bundle is rebuilt on every read of
 * arguments, with string keys equal to the property names. Complex values go in as Parcelable or
 * Serializable depending on their declared class, and a required value whose class is neither
 * makes arguments throw.
 */
package com.bravenor.ui.settings.document

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

class DocumentDestinations {
    companion object {
        /**
         * Defaults the primary button to the platform OK string. The values are passed by
         * position, so their order must follow alertDialog's parameter list, with the fourth,
         * seventh and eighth positions fixed to null, true and null.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String?,
            @StringRes primaryButton: Int = android.R.string.ok,
            @StringRes secondaryButton: Int = 0,
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButton,
            secondaryButton,
            true,
            null,
        )
    }

    /**
     * Carries the step counters and choices made so far along the action that leads from one
     * document-create destination to the next.
     */
    data class DocumentCreate(
        val totalSteps: Int,
        val currentStep: Int,
        val documentCategory: DocumentCategory,
        val documentType: com.bravenor.domain.model.document.DocumentType?,
        val countryId: String?,
        val countryName: String?,
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_documentCreateFragment_to_documentCreateFragment2

        @Suppress("SENSELESS_COMPARISON")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("totalSteps", this.totalSteps)
            result.putInt("currentStep", this.currentStep)
            // isAssignableFrom tests the declared class, not the instance, so the same branch is
            // taken on every call. An enum class is Serializable in Java, so an enum takes the
            // second branch.
            if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                result.putParcelable("documentCategory", this.documentCategory as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                result.putSerializable(
                    "documentCategory",
                    this.documentCategory as Serializable,
                )
            } else {
                // Reached only if the class is neither Parcelable nor Serializable; then every
                // read of arguments throws, and navigating with this direction fails.
                throw UnsupportedOperationException("${DocumentCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // documentType is nullable; the nullable casts let null be stored under the key.
            // Unlike documentCategory, a class matching neither branch leaves the key out instead
            // of throwing.
            if (Parcelable::class.java.isAssignableFrom(com.bravenor.domain.model.document.DocumentType::class.java)) {
                result.putParcelable("documentType", this.documentType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(com.bravenor.domain.model.document.DocumentType::class.java)) {
                result.putSerializable("documentType", this.documentType as Serializable?)
            }
            // A null country id or name is still put, so the key exists with a null value.
            result.putString("countryId", this.countryId)
            result.putString("countryName", this.countryName)
            return result
        }
    }

    /**
     * Shares its name with the domain DocumentType, which is why the domain class is written with
     * its full package everywhere in this file.
     */
    data class DocumentType(
        val documentCategory: DocumentCategory,
        val documentTypes: Array<com.bravenor.domain.model.document.DocumentType>,
        val totalSteps: Int,
        val currentStep: Int,
        val selectedCountryId: String?,
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_documentCreateFragment_to_documentTypesFragment

        @Suppress("SENSELESS_COMPARISON")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("totalSteps", this.totalSteps)
            result.putInt("currentStep", this.currentStep)
            if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                result.putParcelable("documentCategory", this.documentCategory as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                result.putSerializable(
                    "documentCategory",
                    this.documentCategory as Serializable,
                )
            } else {
                throw UnsupportedOperationException("${DocumentCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Passing this array to putParcelableArray compiles only because the domain
            // DocumentType is Parcelable. That also means the Parcelable branch used for
            // documentType in DocumentCreate is the one taken.
            result.putParcelableArray("documentTypes", this.documentTypes)
            result.putString("selectedCountryId", this.selectedCountryId)
            return result
        }
    }

    /**
     * Carries the step counters, the priority list, the inactive history entries and the legal
     * entity to the NCI destination.
     */
    data class Nci(
        val totalSteps: Int,
        val currentStep: Int,
        val priorities: Array<NciPriority>,
        val history: Array<NciHistory.Inactive>,
        val legalEntity: LegalEntity,
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_documentCreateFragment_to_nciFragment

        @Suppress("SENSELESS_COMPARISON")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("totalSteps", this.totalSteps)
            result.putInt("currentStep", this.currentStep)
            // Both arrays go in as they are, with their element order kept; their element types
            // must be Parcelable for these calls to compile.
            result.putParcelableArray("priorities", this.priorities)
            result.putParcelableArray("history", this.history)
            if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                result.putParcelable("legalEntity", this.legalEntity as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                result.putSerializable("legalEntity", this.legalEntity as Serializable)
            } else {
                throw UnsupportedOperationException("${LegalEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
