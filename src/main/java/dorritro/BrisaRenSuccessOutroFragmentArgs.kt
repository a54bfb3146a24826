/*
 * Rebuilds the outro screen's argument from a fragment bundle and requires the brisaRenFlow
 * integer.
 */
package dorritro

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrisaRenSuccessOutroFragmentArgs(
    val brisaRenFlow: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrisaRenSuccessOutroFragmentArgs {
            // Sets the class loader before reading so bundle values unpack with this app's
            // classes.
            bundle.classLoader = BrisaRenSuccessOutroFragmentArgs::class.java.classLoader
            val __brisaRenFlow : Int
            if (bundle.containsKey("brisaRenFlow")) {
                __brisaRenFlow = bundle.getInt("brisaRenFlow")
            } else {
                // There is no default, so a missing key fails here instead of being read as zero.
                throw IllegalArgumentException("Required argument \"brisaRenFlow\" is missing and does not have an android:defaultValue")
            }
            return BrisaRenSuccessOutroFragmentArgs(__brisaRenFlow)
        }
    }
}
