/*
 * Holds the navigation arguments of the document create screen and rebuilds them from a Bundle.
 * fromBundle reads each key, falls back to the constructor's defaults when a key is absent, and
 * rejects a bundle without a non-null documentCategory.
 */
package app.ui.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import java.io.Serializable

/**
 * Arguments for the document create screen; documentCategory is required, the step counters
 * default to 0 and the type and country may be absent.
 */
data class DocumentCreateFragmentArgs(
    val totalSteps: Int = 0,
    val currentStep: Int = 0,
    val documentCategory: DocumentCategory,
    val documentType: DocumentType? = null,
    val countryId: String? = null,
    val countryName: String? = null,
) : NavArgs {

    companion object {
        /**
         * Static so Java callers and the reflective navArgs lookup can call fromBundle on the
         * class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentCreateFragmentArgs {
            // Set first so Parcelable or Serializable values in the bundle are unmarshalled with
            // the app's class loader.
            bundle.classLoader = DocumentCreateFragmentArgs::class.java.classLoader
            val totalSteps = if (bundle.containsKey("totalSteps")) bundle.getInt("totalSteps") else 0
            val currentStep = if (bundle.containsKey("currentStep")) bundle.getInt("currentStep") else 0
            if (!bundle.containsKey("documentCategory")) {
                throw IllegalArgumentException("Required argument \"documentCategory\" is missing and does not have an android:defaultValue")
            }
            // Enums are Serializable, so an enum DocumentCategory passes this check.
            if (!Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java) &&
                !Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)
            ) {
                throw UnsupportedOperationException(DocumentCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value reaches this throw; an absent key was already
            // rejected above.
            val documentCategory = bundle.get("documentCategory") as DocumentCategory?
                ?: throw IllegalArgumentException("Argument \"documentCategory\" is marked as non-null but was passed a null value.")
            // For the optional arguments, an absent key and a stored null both give null.
            val documentType = if (bundle.containsKey("documentType")) bundle.get("documentType") as DocumentType? else null
            val countryId = if (bundle.containsKey("countryId")) bundle.getString("countryId") else null
            val countryName = if (bundle.containsKey("countryName")) bundle.getString("countryName") else null
            return DocumentCreateFragmentArgs(
                totalSteps,
                currentStep,
                documentCategory,
                documentType,
                countryId,
                countryName
            )
        }
    }
}
