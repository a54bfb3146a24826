/*
 * Rebuilds navigation arguments from a Bundle. It reads three optional values only when their key
 * is present, and it requires userInfo to be present and non-null. Before each value is read, a
 * reflective check confirms that the declared type implements Parcelable or Serializable, and the
 * value is then fetched with an untyped get and cast. A missing or null userInfo raises
 * IllegalArgumentException, and an unsupported type raises UnsupportedOperationException.
 */
package kyc.upload.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import java.io.Serializable

data class KycUploadFragmentArgs(
    val userInfo: MisaLioInfo,
    val brisaRen: Test?,
    val document: Document?,
    val additionalDocument: Document?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycUploadFragmentArgs {
            // Bundle needs the app's class loader to instantiate app Parcelable classes; without
            // it, reading the values below can fail to find their classes.
            bundle.classLoader = KycUploadFragmentArgs::class.java.classLoader
            // An absent key yields null rather than an error, and a key stored with a null value
            // also yields null through the nullable cast.
            val brisaRen: Test? = if (!bundle.containsKey("brisaRen")) null else {
                // The check looks at the declared class, not the stored value, so it gives the
                // same outcome for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(Test::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Test::class.java)
                )
                    throw UnsupportedOperationException(
                        Test::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                // The untyped get returns Any?, so a value of another type under this key throws
                // ClassCastException here.
                bundle.get("brisaRen") as Test?
            }
            val document: Document? = if (!bundle.containsKey("document")) null else {
                if (!Parcelable::class.java.isAssignableFrom(Document::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Document::class.java)
                )
                    throw UnsupportedOperationException(
                        Document::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                bundle.get("document") as Document?
            }
            // This uses its own key, so document and additionalDocument can each be absent
            // independently.
            val additionalDocument: Document? = if (!bundle.containsKey("additionalDocument")) null else {
                if (!Parcelable::class.java.isAssignableFrom(Document::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Document::class.java)
                )
                    throw UnsupportedOperationException(
                        Document::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                bundle.get("additionalDocument") as Document?
            }
            // This runs after the optional reads, so an unsupported optional type is reported
            // before a missing userInfo.
            if (!bundle.containsKey("userInfo")) {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            val userInfo: MisaLioInfo = if (Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java) ||
                Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)
            ) {
                // A key present with a null value is rejected, unlike the optional arguments.
                bundle.get("userInfo") as MisaLioInfo?
                    ?: throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    MisaLioInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return KycUploadFragmentArgs(userInfo, brisaRen, document, additionalDocument)
        }
    }
}
