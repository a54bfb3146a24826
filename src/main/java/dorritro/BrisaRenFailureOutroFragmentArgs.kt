/*
 * Reads the outro screen's navigation arguments from a Bundle into an immutable args object.
 */
package dorritro

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrisaRenFailureOutroFragmentArgs(
    val isClientVulnerable: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrisaRenFailureOutroFragmentArgs {
            bundle.classLoader = BrisaRenFailureOutroFragmentArgs::class.java.classLoader
            val __isClientVulnerable : Boolean
            // A missing key yields false, the same as the constructor default, so an empty bundle
            // is accepted.
            if (bundle.containsKey("isClientVulnerable")) {
                __isClientVulnerable = bundle.getBoolean("isClientVulnerable")
            } else {
                __isClientVulnerable = false
            }
            return BrisaRenFailureOutroFragmentArgs(__isClientVulnerable)
        }
    }
}
