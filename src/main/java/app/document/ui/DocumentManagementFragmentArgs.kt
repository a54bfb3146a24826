/*
 * Reads the document management screen's three optional arguments from a navigation Bundle,
 * leaving each one null when its key is absent.
 */
package app.document.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.Instant

data class DocumentManagementFragmentArgs(
  val documentExpirationDate: Instant? = null,
  val documentTypeName: String? = null,
  val documentIdInternal: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentManagementFragmentArgs {
      // The class loader is set before reading, so a Serializable or Parcelable value stored in
      // the bundle can be resolved against this app's classes.
      bundle.classLoader = DocumentManagementFragmentArgs::class.java.classLoader
      val __documentExpirationDate : Instant?
      if (bundle.containsKey("documentExpirationDate")) {
        // java.time.Instant implements Serializable, so this check passes and the stored value is
        // cast; a value of another type stored under this key makes the cast throw
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Instant::class.java) ||
            Serializable::class.java.isAssignableFrom(Instant::class.java)) {
          __documentExpirationDate =
              bundle.get("documentExpirationDate") as Instant?
        } else {
          throw UnsupportedOperationException(Instant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __documentExpirationDate = null
      }
      val __documentTypeName : String?
      if (bundle.containsKey("documentTypeName")) {
        __documentTypeName = bundle.getString("documentTypeName")
      } else {
        __documentTypeName = null
      }
      val __documentIdInternal : String?
      if (bundle.containsKey("documentIdInternal")) {
        __documentIdInternal = bundle.getString("documentIdInternal")
      } else {
        __documentIdInternal = null
      }
      return DocumentManagementFragmentArgs(__documentExpirationDate, __documentTypeName,
          __documentIdInternal)
    }
  }
}
