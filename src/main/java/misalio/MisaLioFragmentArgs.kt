/*
 * Builds the MisaLio screen's navigation arguments from a Bundle, where kycFlow is required and
 * has no default.
 */
package misalio

import android.os.Bundle
import androidx.navigation.NavArgs

data class MisaLioFragmentArgs(
    val kycFlow: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MisaLioFragmentArgs {
            bundle.classLoader = MisaLioFragmentArgs::class.java.classLoader
            val __kycFlow : Int
            // The key check is needed because getInt returns 0 for a missing key, which would look
            // like a real flow value of 0; a missing key throws instead.
            if (bundle.containsKey("kycFlow")) {
                __kycFlow = bundle.getInt("kycFlow")
            } else {
                throw IllegalArgumentException("Required argument \"kycFlow\" is missing and does not have an android:defaultValue")
            }
            return MisaLioFragmentArgs(__kycFlow)
        }
    }
}
