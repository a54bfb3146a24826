/*
 * Supplies the navigation targets reached from the document overview: a dismissible alert factory
 * plus NavDirections classes for the outro, the NCI step, document creation and document type
 * selection. Each NavDirections class fixes one action id and rebuilds its Bundle from its
 * constructor values on every read of arguments. Single values go in as Parcelable or Serializable
 * according to their declared class. Equality, hashing and text form follow the same values, with
 * arrays compared and printed by content.
 */
package com.bravenor.ui.register.document.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import app.ui.directions.DialogDirections
import java.io.Serializable

class DocumentOverviewDirections {
    /**
     * createDialog passes its values straight to DialogDirections.alertDialog in order, with OK as
     * the default primary label and 0 as the default secondary label. toDialog only renames the
     * two button parameters and forwards, so both give the same result for the same inputs.
     */
    companion object {
        /**
         * Creates a dismissible alert dialog for the given request code.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButtonRes,
            secondaryButtonRes,
            true,
            null,
        )

        /**
         * The same dismissible alert, with its buttons named as the overview's callers name them.
         */
        fun toDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            positiveButton: Int = android.R.string.ok,
            negativeButton: Int = 0,
        ) = createDialog(requestCode, title, message, positiveButton, negativeButton)
    }

    /**
     * The flag defaults to false, so OutroDirections() puts isVerificationExpedited false in its
     * bundle.
     */
    class OutroDirections(
        val isVerificationExpedited: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_document_overview_outro_destination
        override val arguments: Bundle
            get() = Bundle().also {
                it.putBoolean("isVerificationExpedited", isVerificationExpedited)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as OutroDirections

            return isVerificationExpedited == other.isVerificationExpedited
        }

        override fun hashCode(): Int {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values
            // hash differently, in line with equals.
            return isVerificationExpedited.hashCode()
        }

        override fun toString(): String {
            return "Outro(isVerificationExpedited=$isVerificationExpedited)"
        }
    }

    /**
     * The arrays go into the bundle through putParcelableArray, so this only compiles while
     * NciPriority and NciHistory.Inactive are Parcelable. legalEntity goes through the same
     * runtime class check used for document categories.
     */
    class NciDirections(
        val totalSteps: Int,
        val currentStep: Int,
        val priorities: Array<NciPriority>,
        val history: Array<NciHistory.Inactive>,
        val legalEntity: LegalEntity,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_document_overview_nci_destination
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("totalSteps", totalSteps)
                it.putInt("currentStep", currentStep)
                it.putParcelableArray("priorities", priorities)
                it.putParcelableArray("history", history)
                // A LegalEntity class that is neither Parcelable nor Serializable makes every read
                // of arguments throw UnsupportedOperationException; construction itself does not
                // check.
                if (Parcelable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                    it.putParcelable("legalEntity", legalEntity as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LegalEntity::class.java)) {
                    it.putSerializable("legalEntity", legalEntity as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${LegalEntity::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum.",
                    )
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as NciDirections

            if (totalSteps != other.totalSteps) return false
            if (currentStep != other.currentStep) return false
            // Arrays use identity for ==, so contentEquals is needed for two instances built from
            // equal elements to compare equal; element order matters.
            if (!priorities.contentEquals(other.priorities)) return false
            if (!history.contentEquals(other.history)) return false
            if (legalEntity != other.legalEntity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = totalSteps
            result = 31 * result + currentStep
            // contentHashCode keeps hashing consistent with the content-based equals above, so
            // equal arrays hash equally even when they are different array objects.
            result = 31 * result + priorities.contentHashCode()
            result = 31 * result + history.contentHashCode()
            result = 31 * result + legalEntity.hashCode()
            return result
        }

        override fun toString(): String {
            // contentToString prints the elements, where the array's own toString would give only
            // its type and identity hash.
            return "Nci(totalSteps=$totalSteps, currentStep=$currentStep, priorities=${priorities.contentToString()}, history=${history.contentToString()}, legalEntity=$legalEntity)"
        }
    }

    /**
     * Carries the same six values, action id and bundle keys as
     * DocumentOverviewDialogs.DocumentCreateStepDirections. Instances of the two classes never
     * compare equal, because equals requires the exact same class.
     */
    class DocumentCreateStepDirections(
        val totalSteps: Int,
        val currentStep: Int,
        val documentCategory: DocumentCategory,
        val documentType: DocumentType?,
        val countryId: String?,
        val countryName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_document_create_destination
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("totalSteps", totalSteps)
                it.putInt("currentStep", currentStep)
                if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    it.putParcelable("documentCategory", documentCategory as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    it.putSerializable("documentCategory", documentCategory as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${DocumentCategory::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum.",
                    )
                }
                // documentType is nullable, and the cast to Parcelable? or Serializable? lets null
                // through as a null entry. If DocumentType's class is neither, the key is not
                // written at all.
                if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    it.putParcelable("documentType", documentType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    it.putSerializable("documentType", documentType as Serializable?)
                }
                it.putString("countryId", countryId)
                it.putString("countryName", countryName)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DocumentCreateStepDirections

            if (totalSteps != other.totalSteps) return false
            if (currentStep != other.currentStep) return false
            if (documentCategory != other.documentCategory) return false
            if (documentType != other.documentType) return false
            if (countryId != other.countryId) return false
            if (countryName != other.countryName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = totalSteps
            result = 31 * result + currentStep
            result = 31 * result + documentCategory.hashCode()
            result = 31 * result + (documentType?.hashCode() ?: 0)
            result = 31 * result + (countryId?.hashCode() ?: 0)
            result = 31 * result + (countryName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DocumentCreate(totalSteps=$totalSteps, currentStep=$currentStep, documentCategory=$documentCategory, documentType=$documentType, countryId=$countryId, countryName=$countryName)"
        }
    }

    /**
     * Carries the category and the candidate types for the type selection screen.
     * selectedCountryId may be null, and is then stored as a null string entry.
     */
    class DocumentTypeDirections(
        val documentCategory: DocumentCategory,
        val documentTypes: Array<DocumentType>,
        val totalSteps: Int,
        val currentStep: Int,
        val selectedCountryId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_document_type_selection_destination
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("totalSteps", totalSteps)
                it.putInt("currentStep", currentStep)
                // This uses the same declared-class check as the other classes: an enum category
                // takes the Serializable branch, and an unsupported class throws on every read of
                // arguments.
                if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    it.putParcelable("documentCategory", documentCategory as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    it.putSerializable("documentCategory", documentCategory as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${DocumentCategory::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum.",
                    )
                }
                // Unlike the category, documentTypes must already be Parcelable for this call to
                // compile, so it needs no runtime check.
                it.putParcelableArray("documentTypes", documentTypes)
                it.putString("selectedCountryId", selectedCountryId)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DocumentTypeDirections

            if (documentCategory != other.documentCategory) return false
            if (!documentTypes.contentEquals(other.documentTypes)) return false
            if (totalSteps != other.totalSteps) return false
            if (currentStep != other.currentStep) return false
            if (selectedCountryId != other.selectedCountryId) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example with a category hash h, an empty documentTypes array (content hash
            // 1), totalSteps 2 and currentStep 1: first 31h + 1, then 31(31h + 1) + 2, then 31
            // times that plus 1, then 31 times that plus the country id hash or 0.
            var result = documentCategory.hashCode()
            result = 31 * result + documentTypes.contentHashCode()
            result = 31 * result + totalSteps
            result = 31 * result + currentStep
            result = 31 * result + (selectedCountryId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The text is labelled DocumentType, not DocumentTypeDirections, and lists the types
            // by content.
            return "DocumentType(documentCategory=$documentCategory, documentTypes=${documentTypes.contentToString()}, totalSteps=$totalSteps, currentStep=$currentStep, selectedCountryId=$selectedCountryId)"
        }
    }
}
