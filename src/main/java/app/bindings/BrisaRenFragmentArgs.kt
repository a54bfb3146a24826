/*
 * Holds the typed arguments of a navigation destination and rebuilds them from a Bundle.
 * fromBundle reads the keys in declaration order, and the first failing key stops parsing, so
 * later keys are never read. Object-typed arguments first check that their class is Parcelable or
 * Serializable, throwing UnsupportedOperationException otherwise, and then cast the stored value.
 */
package app.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import java.io.Serializable

/**
 * Navigation arguments; brisaRen, brisaRenFlow and stepNumber are required, the rest default to null.
 */
data class BrisaRenFragmentArgs(
    val brisaRen: Test,
    val brisaRenFlow: Int,
    val stepNumber: Int,
    val daysUntilUpdate: String?,
    val userInfo: MisaLioInfo?,
    val document: Document?,
    val additionalDocument: Document?
) : NavArgs {
    companion object {
        /**
         * Being static lets Java callers write BrisaRenFragmentArgs.fromBundle(bundle) without
         * going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrisaRenFragmentArgs {
            // The class loader is set before any read so that Parcelable values inside the bundle
            // are unmarshalled with this class's loader.
            bundle.classLoader = BrisaRenFragmentArgs::class.java.classLoader
            val __brisaRen: Test?
            if (bundle.containsKey("brisaRen")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same answer for every bundle; a stored value of another type would instead
                // fail the cast below.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java) ||
                    Serializable::class.java.isAssignableFrom(Test::class.java)) {
                    // bundle.get is an untyped getter, so its result is cast rather than read with
                    // a typed method.
                    __brisaRen = bundle.get("brisaRen") as Test?
                } else {
                    throw UnsupportedOperationException(Test::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, since brisaRen is
                // non-null.
                if (__brisaRen == null) {
                    throw IllegalArgumentException("Argument \"brisaRen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brisaRen\" is missing and does not have an android:defaultValue")
            }
            val __brisaRenFlow: Int
            if (bundle.containsKey("brisaRenFlow")) {
                // getInt is reached only after containsKey succeeds, because getInt returns 0 for
                // a missing key and that would hide the missing argument.
                __brisaRenFlow = bundle.getInt("brisaRenFlow")
            } else {
                throw IllegalArgumentException("Required argument \"brisaRenFlow\" is missing and does not have an android:defaultValue")
            }
            val __stepNumber: Int
            if (bundle.containsKey("stepNumber")) {
                __stepNumber = bundle.getInt("stepNumber")
            } else {
                throw IllegalArgumentException("Required argument \"stepNumber\" is missing and does not have an android:defaultValue")
            }
            val __daysUntilUpdate: String?
            if (bundle.containsKey("daysUntilUpdate")) {
                // If the key is present but holds null, the result is null, the same as when the
                // key is missing.
                __daysUntilUpdate = bundle.getString("daysUntilUpdate")
            } else {
                __daysUntilUpdate = null
            }
            val __userInfo: MisaLioInfo?
            if (bundle.containsKey("userInfo")) {
                // Optional arguments keep the same type check but accept a null value, unlike
                // brisaRen.
                if (Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    __userInfo = bundle.get("userInfo") as MisaLioInfo?
                } else {
                    throw UnsupportedOperationException(MisaLioInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userInfo = null
            }
            val __document: Document?
            if (bundle.containsKey("document")) {
                // document and additionalDocument share the Document type and repeat the same
                // check and cast independently.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java) ||
                    Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    __document = bundle.get("document") as Document?
                } else {
                    throw UnsupportedOperationException(Document::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __document = null
            }
            val __additionalDocument: Document?
            if (bundle.containsKey("additionalDocument")) {
                if (Parcelable::class.java.isAssignableFrom(Document::class.java) ||
                    Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    __additionalDocument = bundle.get("additionalDocument") as Document?
                } else {
                    throw UnsupportedOperationException(Document::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __additionalDocument = null
            }
            // Execution reaches this point only when every required key was present and brisaRen
            // was non-null, so __brisaRen is smart-cast to Test.
            return BrisaRenFragmentArgs(__brisaRen, __brisaRenFlow, __stepNumber, __daysUntilUpdate,
                    __userInfo, __document, __additionalDocument)
        }
    }
}
