/*
 * Navigation arguments that hold a single position, read from a Bundle, with -1 whenever the key
 * is absent.
 */
package app.settings.tab

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsTabFragmentArgs(
    @get:JvmName("position")
    val position: Int = -1
) : NavArgs {
    companion object {
        /**
         * Lets Java call SettingsTabFragmentArgs.fromBundle without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsTabFragmentArgs {
            bundle.setClassLoader(SettingsTabFragmentArgs::class.java.classLoader)
            val position : Int
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position")
            } else {
                position = -1
            }
            return SettingsTabFragmentArgs(position)
        }
    }
}
