/*
 * Holds the single navigation argument of the read-document screen and rebuilds it from a Bundle.
 * It fails fast when the "document" entry is absent, null, or of a type a Bundle cannot carry.
 */
package app.readdocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.ralnonor.LegalDocument
import java.io.Serializable

public data class ReadDocumentFragmentArgs(public val document: LegalDocument) :
    NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReadDocumentFragmentArgs {
            // The bundle must use this class's loader before get is called, or unparcelling
            // LegalDocument can fail because the class is not found.
            bundle.setClassLoader(ReadDocumentFragmentArgs::class.java.classLoader)
            val localDocument: LegalDocument?
            if (bundle.containsKey("document")) {
                // Runtime check that LegalDocument can travel in a Bundle at all. If it implements
                // neither interface, the read is refused before get is tried.
                if (!Parcelable::class.java.isAssignableFrom(LegalDocument::class.java)
                    && !Serializable::class.java.isAssignableFrom(LegalDocument::class.java)
                ) {
                    throw UnsupportedOperationException("${LegalDocument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                localDocument = bundle.get("document") as LegalDocument?
                if (localDocument == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            return ReadDocumentFragmentArgs(localDocument)
        }
    }
}
