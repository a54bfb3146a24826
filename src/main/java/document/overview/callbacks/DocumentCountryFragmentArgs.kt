/*
 * Reads the document country screen's navigation arguments from a Bundle into a typed value
 * object. fromBundle checks the arguments in a fixed order: the two step integers, then category,
 * then type, then the optional country id. The first required value that is missing or null stops
 * it with an IllegalArgumentException. Category and type are read as untyped bundle values and
 * then cast, after a check that their classes are Parcelable or Serializable.
 */
package document.overview.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import java.io.Serializable

data class DocumentCountryFragmentArgs(
    val totalSteps: Int,
    val currentStep: Int,
    val documentCategory: DocumentCategory,
    val documentType: DocumentType,
    val selectedCountryId: String?,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentCountryFragmentArgs {
            // Sets the class loader before any read, so that Parcelable or Serializable values
            // stored in the bundle can be unmarshalled with this app's classes.
            bundle.classLoader = DocumentCountryFragmentArgs::class.java.classLoader

            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // hide a missing argument behind a valid-looking number.
            if (!bundle.containsKey("totalSteps")) {
                throw IllegalArgumentException("Required argument \"totalSteps\" is missing and does not have an android:defaultValue")
            }
            val totalSteps = bundle.getInt("totalSteps")

            if (!bundle.containsKey("currentStep")) {
                throw IllegalArgumentException("Required argument \"currentStep\" is missing and does not have an android:defaultValue")
            }
            val currentStep = bundle.getInt("currentStep")

            if (!bundle.containsKey("documentCategory")) {
                throw IllegalArgumentException("Required argument \"documentCategory\" is missing and does not have an android:defaultValue")
            }

            // Guards the untyped read below. If DocumentCategory were neither Parcelable nor
            // Serializable, the bundle could not carry it, so the method throws
            // UnsupportedOperationException instead of trying the cast.
            if (!Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java) && !Serializable::class.java.isAssignableFrom(
                    DocumentCategory::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${DocumentCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The key exists but may still hold null, so the nullable cast is followed by an
            // explicit null check.
            val documentCategory = bundle["documentCategory"] as DocumentCategory?

            if (documentCategory == null) {
                throw IllegalArgumentException("Argument \"documentCategory\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("documentType")) {
                throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(DocumentType::class.java) && !Serializable::class.java.isAssignableFrom(
                    DocumentType::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${DocumentType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val documentType = bundle["documentType"] as DocumentType?

            if (documentType == null) {
                throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
            }

            // This is the only optional argument. An absent key and a stored null both give null
            // in the result, and no exception is thrown.
            val selectedCountryId = if (bundle.containsKey("selectedCountryId")) {
                bundle.getString("selectedCountryId")
            } else {
                null
            }

            return DocumentCountryFragmentArgs(
                totalSteps = totalSteps,
                currentStep = currentStep,
                documentCategory = documentCategory,
                documentType = documentType,
                selectedCountryId = selectedCountryId,
            )
        }
    }
}
