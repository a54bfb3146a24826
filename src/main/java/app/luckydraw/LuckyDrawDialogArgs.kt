/*
 * Builds the dialog's navigation arguments from a Bundle. It requires a non-null requestCode
 * string and throws IllegalArgumentException when the key is absent or holds null.
 */
package app.luckydraw

import android.os.Bundle
import androidx.navigation.NavArgs

data class LuckyDrawDialogArgs(
    val requestCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LuckyDrawDialogArgs {
            // Set before reading so the bundle unparcels with this class's loader.
            bundle.classLoader = LuckyDrawDialogArgs::class.java.classLoader
            if (!bundle.containsKey("requestCode")) {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
            val requestCode = bundle.getString("requestCode")
                ?: throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
            return LuckyDrawDialogArgs(requestCode)
        }
    }
}
