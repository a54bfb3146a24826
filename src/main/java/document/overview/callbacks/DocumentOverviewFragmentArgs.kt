/*
 * Rebuilds the document overview screen's navigation arguments from a Bundle, and throws unless it
 * holds a non-null requiredDocuments entry.
 */
package document.overview.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.RequiredDocuments
import java.io.Serializable

data class DocumentOverviewFragmentArgs(
    val requiredDocuments: RequiredDocuments,
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers use DocumentOverviewFragmentArgs.fromBundle without the
         * Companion reference.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentOverviewFragmentArgs {
            // This is set before reading so a Parcelable RequiredDocuments can be unmarshalled
            // with this class's loader.
            bundle.classLoader = DocumentOverviewFragmentArgs::class.java.classLoader
            var requiredDocuments: RequiredDocuments?
            if (bundle.containsKey("requiredDocuments")) {
                // This checks the declared type, not the stored value, so for a given
                // RequiredDocuments class it either always reads or always throws.
                if (Parcelable::class.java.isAssignableFrom(RequiredDocuments::class.java) || Serializable::class.java.isAssignableFrom(
                        RequiredDocuments::class.java
                    )
                ) {
                    // A stored value of another type fails this cast with ClassCastException.
                    requiredDocuments = bundle.get("requiredDocuments") as RequiredDocuments?
                } else {
                    throw UnsupportedOperationException(
                        RequiredDocuments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (requiredDocuments == null) {
                    throw IllegalArgumentException("Argument \"requiredDocuments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"requiredDocuments\" is missing and does not have an android:defaultValue")
            }
            return DocumentOverviewFragmentArgs(requiredDocuments)
        }
    }
}
