/*
 * Navigation argument holder that reads an optional email from a Bundle.
 */
package ui.reset

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetFragmentArgs(val email: String = "") : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ResetFragmentArgs::class.java.classLoader
            // A missing email key yields an empty string, but a key present with a null value
            // throws IllegalArgumentException.
            val __email: String = if (bundle.containsKey("email")) {
                bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return ResetFragmentArgs(__email)
        }
    }
}
