/*
 * Navigation arguments for the dashboard screen, read from a Bundle by fromBundle; each flag falls
 * back to false when its key is absent, so an empty Bundle yields both flags false.
 */
package app.dashboard.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardFragmentArgs(
    val navigateToAccounts: Boolean = false,
    val fromDeeplink: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            // The class loader is set before any read so the Bundle unpacks its contents with this
            // class's loader.
            bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
            val __navigateToAccounts: Boolean = if (bundle.containsKey("navigateToAccounts")) {
                bundle.getBoolean("navigateToAccounts")
            } else {
                false
            }
            val __fromDeeplink: Boolean = if (bundle.containsKey("fromDeeplink")) {
                bundle.getBoolean("fromDeeplink")
            } else {
                false
            }
            return DashboardFragmentArgs(navigateToAccounts = __navigateToAccounts, fromDeeplink = __fromDeeplink)
        }
    }
}
