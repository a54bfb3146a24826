/*
 * Rebuilds the upload screen's navigation arguments from a Bundle, requiring both the brisaRen
 * Test object and the brisaRenFlow integer. A missing key throws IllegalArgumentException. A Test
 * type that is neither Parcelable nor Serializable throws UnsupportedOperationException instead of
 * being read.
 */
package quadaza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.register.brisaren.Test
import java.io.Serializable

data class QuadaZaFragmentArgs(
    val brisaRen: Test,
    val brisaRenFlow: Int,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): QuadaZaFragmentArgs {
            // The bundle gets this class's loader before any read, so it can unmarshal the app's
            // own Test class.
            bundle.classLoader = QuadaZaFragmentArgs::class.java.classLoader
            val brisaRen: Test?
            if (!bundle.containsKey("brisaRen")) {
                throw IllegalArgumentException("Required argument \"brisaRen\" is missing and does not have an android:defaultValue")
            } else {
                // This check runs on every call, yet its outcome depends only on the interfaces
                // Test declares.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java) || Serializable::class.java.isAssignableFrom(
                        Test::class.java
                    )
                ) {
                    // A key present with a null value is refused, because brisaRen is non-null.
                    brisaRen = bundle["brisaRen"] as Test?
                    if (brisaRen == null) {
                        throw IllegalArgumentException("Argument \"brisaRen\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Test::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            val brisaRenFlow: Int
            if (!bundle.containsKey("brisaRenFlow")) {
                throw IllegalArgumentException("Required argument \"brisaRenFlow\" is missing and does not have an android:defaultValue")
            } else {
                // The containsKey check above matters because getInt returns 0 for an absent key,
                // which would otherwise hide a missing argument.
                brisaRenFlow = bundle.getInt("brisaRenFlow")
                return QuadaZaFragmentArgs(brisaRen, brisaRenFlow)
            }
        }
    }
}
