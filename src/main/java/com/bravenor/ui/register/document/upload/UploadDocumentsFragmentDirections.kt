/*
 * Navigation targets reachable from the upload screen, each packing its fields into a Bundle under
 * fixed keys whenever arguments is read.
 */
package com.bravenor.ui.register.document.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import java.io.Serializable
import java.time.Instant

/**
 * With a private constructor, only the nested direction classes are ever created.
 */
class UploadDocumentsFragmentDirections private constructor() {
  public data class Success(
    public val isVerificationExpedited: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.success_action

    /**
     * A new Bundle is built on each access, holding only the flag.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isVerificationExpedited", this.isVerificationExpedited)
        return result
      }
  }

  public data class DocumentManagement(
    public val documentExpirationDate: Instant? = null,
    public val documentTypeName: String? = null,
    public val documentIdInternal: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.documentManagement_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // java.time.Instant is Serializable but not Parcelable, so this takes the putSerializable
        // branch; a null date is stored as null.
        if (!Parcelable::class.java.isAssignableFrom(Instant::class.java)) {
          if (Serializable::class.java.isAssignableFrom(Instant::class.java)) {
            result.putSerializable("documentExpirationDate", this.documentExpirationDate as
                Serializable?)
          }
        } else {
          result.putParcelable("documentExpirationDate", this.documentExpirationDate as
              Parcelable?)
        }
        // Null type names or ids are still written, as keys that hold null.
        result.putString("documentTypeName", this.documentTypeName)
        result.putString("documentIdInternal", this.documentIdInternal)
        return result
      }
  }

  public companion object {}
}
