/*
 * Reads the notification center's navigation argument from a bundle, setting the class loader
 * first; a missing position key falls back to -1.
 */
package notificationcenter

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationCenterFragmentArgs(
    val position: Int = -1
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationCenterFragmentArgs {
            bundle.classLoader = NotificationCenterFragmentArgs::class.java.classLoader
            val __position : Int
            // Example: an empty bundle yields position -1, the same as the constructor default.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = -1
            }
            return NotificationCenterFragmentArgs(__position)
        }
    }
}
