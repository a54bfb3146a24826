/*
 * Holds the change-password screen's navigation arguments and rebuilds them from a Bundle.
 * changePasswordFlow is required, and IllegalArgumentException is thrown without it. When absent,
 * taId becomes null and isBravenorTraderPlatformAccount becomes false.
 */
package app.password.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePasswordFragmentArgs(
    val changePasswordFlow: Int,
    val taId: String?,
    val isBravenorTraderPlatformAccount: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // Set before any read so the bundle unpacks its values with this class's loader.
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("changePasswordFlow")) {
                throw IllegalArgumentException("Required argument \"changePasswordFlow\" is missing and does not have an android:defaultValue")
            } else {
                return ChangePasswordFragmentArgs(
                    bundle.getInt("changePasswordFlow"),
                    if (bundle.containsKey("taId")) bundle.getString("taId") else null,
                    if (bundle.containsKey("isBravenorTraderPlatformAccount")) {
                        bundle.getBoolean("isBravenorTraderPlatformAccount")
                    } else {
                        false
                    },
                )
            }
        }
    }
}
