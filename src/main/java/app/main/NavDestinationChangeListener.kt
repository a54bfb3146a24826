/*
 * Keeps the bottom navigation bar in step with the navigation graph. The four tab destinations
 * show the bar, a fixed list of dialog and overlay destinations leave it as it was, and every
 * other destination hides it.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.bravenor.R
import com.bravenor.ui.main.MainActivity

class NavDestinationChangeListener(private val mainActivity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.dashboardFragment) {
            mainActivity.setBottomNavVisible(true)
        } else if (destination.id == R.id.seldaDorFragment) {
            mainActivity.setBottomNavVisible(true)
        } else if (destination.id == R.id.selraNexFragment) {
            mainActivity.setBottomNavVisible(true)
        } else if (destination.id == R.id.settings_tab_fragment) {
            mainActivity.setBottomNavVisible(true)
        } else if (destination.id !in listOf(
                R.id.afterRegister,
                R.id.bannerDialog,
                R.id.cashback_dialog,
                R.id.confirmJumioIdentityFragment,
                R.id.emergencyOtpDialog,
                R.id.unableToTransferInfoDialog,
                R.id.riskWarningDialog
            )
        ) {
            // Listed destinations skip this call, so opening one of them over a tab keeps the bar
            // that the tab showed.
            mainActivity.setBottomNavVisible(false)
        }
    }
}
