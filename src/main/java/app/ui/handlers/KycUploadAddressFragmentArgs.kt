/*
 * Holds the three navigation arguments for the proof-of-address upload screen and rebuilds them
 * from a Bundle. fromBundle reads "document", then "additionalDocument", then "userInfo". It
 * throws IllegalArgumentException when a required key is absent or holds null. It throws
 * UnsupportedOperationException when a type is neither Parcelable nor Serializable. equals,
 * hashCode and toString all use the three fields by value.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.user.MisaLioInfo
import java.io.Serializable

class KycUploadAddressFragmentArgs(
    val document: Document,
    val additionalDocument: Document?,
    val userInfo: MisaLioInfo,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycUploadAddressFragmentArgs {
            // The class loader must be set before any get, or Document and MisaLioInfo cannot be
            // unmarshalled from the bundle.
            bundle.setClassLoader(KycUploadAddressFragmentArgs::class.java.classLoader)
            // "document" and "userInfo" are required keys, and "additionalDocument" is the only
            // optional one.
            if (!bundle.containsKey("document")) {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            } else {
                // The check looks at the class, not the stored value, so it passes or fails the
                // same way for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(Document::class.java) && !Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    throw UnsupportedOperationException(Document::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }

                val parcelable = bundle.get("document") as Document?
                if (parcelable == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
                } else {
                    val document = parcelable
                    // An absent key gives null here, and so does a key stored with a null value;
                    // neither case raises an error.
                    val additionalDocument = if (bundle.containsKey("additionalDocument")) {
                        if (!Parcelable::class.java.isAssignableFrom(Document::class.java) && !Serializable::class.java.isAssignableFrom(Document::class.java)) {
                            throw UnsupportedOperationException(Document::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                        }

                        // The cast to Document? lets a stored null through, while a value of
                        // another type throws ClassCastException.
                        bundle.get("additionalDocument") as Document?
                    } else {
                        null
                    }

                    if (!bundle.containsKey("userInfo")) {
                        throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
                    } else {
                        if (!Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java) && !Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                            throw UnsupportedOperationException(MisaLioInfo::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                        }

                        // The same cast rule applies here: null reaches the check below, and a
                        // value of the wrong type throws.
                        val parcelable2 = bundle.get("userInfo") as MisaLioInfo?
                        if (parcelable2 == null) {
                            throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
                        } else {
                            return KycUploadAddressFragmentArgs(document, additionalDocument, parcelable2)
                        }
                    }
                }
            }
        }
    }

    /**
     * The fields are compared in a different order from the constructor, but every field is
     * checked, so the result is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycUploadAddressFragmentArgs) return false
        if (document != other.document) return false
        if (userInfo != other.userInfo) return false
        if (additionalDocument != other.additionalDocument) return false
        return true
    }

    /**
     * With a document hash of 1, a userInfo hash of 2 and no additional document, the result is
     * (31*1+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = document.hashCode()
        result = 31 * result + userInfo.hashCode()
        result = 31 * result + (additionalDocument?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KycUploadAddressFragmentArgs(document=$document, userInfo=$userInfo, additionalDocument=$additionalDocument)"
    }
}
