/*
 * Holds the navigation arguments for the document type screen and rebuilds them from a Bundle.
 * fromBundle sets totalSteps and currentStep to 0 and selectedCountryId to null when their keys
 * are absent. It throws when documentCategory or documentTypes is missing or null. equals,
 * hashCode and toString are written by hand so they compare, hash and print the contents of the
 * documentTypes array.
 */
package document

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import java.io.Serializable

data class DocumentTypeFragmentArgs(
  val documentCategory: DocumentCategory,
  val documentTypes: Array<DocumentType>,
  val totalSteps: Int = 0,
  val currentStep: Int = 0,
  val selectedCountryId: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentTypeFragmentArgs {
            var totalSteps: Int?
            var currentStep: Int?
            var selectedCountryId: String?
            bundle.classLoader = DocumentTypeFragmentArgs::class.java.classLoader
            // getInt would also return 0 for a missing key, so both branches give the same default
            // as the constructor.
            if (bundle.containsKey("totalSteps")) {
                totalSteps = bundle.getInt("totalSteps")
            } else {
                totalSteps = 0
            }

            if (bundle.containsKey("currentStep")) {
                currentStep = bundle.getInt("currentStep")
            } else {
                currentStep = 0
            }

            val documentCategory: DocumentCategory?
            if (!bundle.containsKey("documentCategory")) {
                throw IllegalArgumentException("Required argument \"documentCategory\" is missing and does not have an android:defaultValue")
            } else {
                // This check looks at the declared class, not the stored value, so it gives the
                // same result on every call. Enum classes are Serializable and pass it.
                if (!Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java) && !Serializable::class.java.isAssignableFrom(
                        DocumentCategory::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DocumentCategory::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // If a value of another type is stored under this key, the cast throws
                // ClassCastException instead of the IllegalArgumentException below.
                documentCategory = bundle.get("documentCategory") as DocumentCategory?
                if (documentCategory == null) {
                    throw IllegalArgumentException("Argument \"documentCategory\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("documentTypes")) {
                    throw IllegalArgumentException("Required argument \"documentTypes\" is missing and does not have an android:defaultValue")
                } else {
                    // The types must have been stored as a Parcelable array. Each element is then
                    // cast to DocumentType, and an element of any other type throws
                    // ClassCastException.
                    val parcelableArray: Array<Parcelable>? = bundle.getParcelableArray("documentTypes")
                    val documentTypes: Array<DocumentType>?
                    if (parcelableArray != null) {
                        // The elements are mapped into a new typed array because the bundle
                        // returns Array<Parcelable>, which cannot be cast straight to
                        // Array<DocumentType>.
                        documentTypes = parcelableArray.map { it as DocumentType }.toTypedArray()
                    } else {
                        documentTypes = null
                    }

                    if (documentTypes == null) {
                        throw IllegalArgumentException("Argument \"documentTypes\" is marked as non-null but was passed a null value.")
                    } else {
                        if (bundle.containsKey("selectedCountryId")) {
                            // If the key is present but holds null, the result here is also null.
                            selectedCountryId = bundle.getString("selectedCountryId")
                        } else {
                            selectedCountryId = null
                        }

                        // Arguments are passed by position, so their order has to match the
                        // constructor's parameter order.
                        return DocumentTypeFragmentArgs(
                            documentCategory,
                            documentTypes,
                            totalSteps,
                            currentStep,
                            selectedCountryId
                        )
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is DocumentTypeFragmentArgs) {
            return false
        } else if (this.documentCategory != other.documentCategory) {
            // contentEquals compares the arrays element by element. An array-reference comparison
            // would make args read from two separate bundles unequal.
            return false
        } else if (!this.documentTypes.contentEquals(other.documentTypes)) {
            return false
        } else if (this.totalSteps != other.totalSteps) {
            return false
        } else if (this.currentStep != other.currentStep) {
            return false
        } else {
            return this.selectedCountryId == other.selectedCountryId
        }
    }

    override fun hashCode(): Int {
        val result = this.documentCategory.hashCode()
        // The hash uses the array contents, like equals, so equal args share a hash code.
        val result_1 = (31 * result + this.documentTypes.contentHashCode())
        val result_2 = (31 * result_1 + this.totalSteps)
        val result_3 = (31 * result_2 + this.currentStep)
        // A null selectedCountryId adds 0, in line with equals, which treats two nulls as equal.
        return (result_3 * 31) + if (this.selectedCountryId != null) this.selectedCountryId.hashCode() else 0
    }

    override fun toString(): String {
        // contentToString prints the array's elements instead of its type and identity hash.
        return "DocumentTypeFragmentArgs(" + "documentCategory=" + this.documentCategory + ", " + "documentTypes=" + this.documentTypes.contentToString() + ", " + "totalSteps=" + this.totalSteps + ", " + "currentStep=" + this.currentStep + ", " + "selectedCountryId=" + this.selectedCountryId + ")"
    }
}
