/*
 * Carries the one required integer navigation argument for the intro screen. fromBundle rebuilds
 * it from a Bundle and throws if the key is absent.
 */
package app.ui.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrisaRenIntroArgs(val brisaRenFlow: Int) : NavArgs {

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrisaRenIntroArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = BrisaRenIntroArgs::class.java.classLoader
            // brisaRenFlow has no default, so a missing key fails fast instead of silently becoming
            // 0.
            if (!bundle.containsKey("brisaRenFlow")) {
                throw IllegalArgumentException("Required argument \"brisaRenFlow\" is missing and does not have an android:defaultValue")
            }
            return BrisaRenIntroArgs(bundle.getInt("brisaRenFlow"))
        }
    }

    override fun toString(): String {
        return buildString {
            append("BrisaRenIntroFragmentArgs(")
            append("brisaRenFlow=")
            append(brisaRenFlow)
            append(")")
        }
    }
}
