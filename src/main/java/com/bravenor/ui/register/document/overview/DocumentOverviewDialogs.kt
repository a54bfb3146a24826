/*
 * Builds navigation targets for document overview flows: a factory for the file error alert and a
 * NavDirections class carrying the document creation step's inputs. The alert comes from fixed
 * values handed to DialogDirections.alertDialog. The directions class turns its six constructor
 * values into a Bundle on every read of arguments, and derives its equality, hash and text form
 * from the same values.
 */
package com.bravenor.ui.register.document.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import app.ui.directions.DialogDirections
import java.io.Serializable

class DocumentOverviewDialogs {
    /**
     * The request code "dialog_file_error" sits in the slot that
     * DocumentOverviewDirections.createDialog fills with its requestCode, so every alert from this
     * factory shares that code.
     */
    companion object {
        /**
         * Creates the file error dialog with a cancel button.
         *
         * @param message dialog message
         */
        fun createFileErrorDialog(title: String, message: String?) =
            DialogDirections.alertDialog(
                "dialog_file_error",
                title,
                message,
                null,
                R.string.button_ok,
                android.R.string.cancel,
                true,
                null,
            )
    }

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
                // The branch follows the declared class DocumentCategory, so every instance takes
                // the same one. A Kotlin enum lands in the Serializable branch because
                // java.lang.Enum implements Serializable. The throw happens when arguments is
                // read, not when the object is constructed.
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
                // A null documentType is stored as a null entry. If DocumentType is neither
                // Parcelable nor Serializable, the key is left out with no error.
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
            // Only this exact class can be equal; a null other fails here because its javaClass is
            // null.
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
            // Example: totalSteps 3 and currentStep 1 give 31 * 3 + 1 = 94 before the category
            // hash is folded in; null fields add 0.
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
}
