/*
 * Navigation arguments holding one required email string, read back from a Bundle.
 */
package alnedex

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlneDexArgs(val email: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AlneDexArgs {
            bundle.classLoader = AlneDexArgs::class.java.classLoader
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, with different messages.
            val __email: String = if (bundle.containsKey("email")) {
                bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return AlneDexArgs(__email)
        }
    }
}
