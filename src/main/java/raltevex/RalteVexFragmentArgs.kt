/*
 * Rebuilds the crop screen's navigation arguments from a Bundle, requiring a non-null
 * DocumentPhoto under the key "photo".
 */
package raltevex

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.document.DocumentPhoto
import androidx.navigation.NavArgs
import java.io.Serializable

data class RalteVexFragmentArgs(
    val photo: DocumentPhoto
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalteVexFragmentArgs {
            // Sets the bundle's class loader so that the parcelled photo can be unmarshalled into
            // this app's classes.
            bundle.classLoader = RalteVexFragmentArgs::class.java.classLoader

            val __photo: DocumentPhoto?
            if (bundle.containsKey("photo")) {
                // This checks the declared type, not the stored value; a photo type that is
                // neither Parcelable nor Serializable is refused with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DocumentPhoto::class.java) || Serializable::class.java.isAssignableFrom(DocumentPhoto::class.java)) {
                    __photo = bundle.get("photo") as DocumentPhoto?
                } else {
                    throw UnsupportedOperationException(DocumentPhoto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but holds null passes the checks above and is rejected here.
            if (__photo == null) {
                throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
            }

            return RalteVexFragmentArgs(__photo)
        }
    }
}
