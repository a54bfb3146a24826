/*
 * A fragment result callback picks its behavior by type code. Type 0 opens the IB loyalty page
 * from CalnoRixFragment and does not look at the key or the bundle. Any other type reacts only to
 * the deactivation-confirmation request code, and then runs DeactivationConfirmedHandler in the
 * two-factor settings view model's scope.
 */
package calnorix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import settings.twofactorauth.DeactivationConfirmedHandler
import settings.twofactorauth.TwoFactorAuthSettingsViewModel
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import kotlinx.coroutines.launch
import ui.util.openUrl

internal class ResultListener(private val type: Int, private val fragment: Fragment) :
    (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (type) {
            0 -> (fragment as CalnoRixFragment).openUrl("https://www.broker.example/partners/ib-loyalty")
            else -> {
                // getString returns null when the key is missing. So a bundle with no request
                // code, or with a different one, is ignored.
                if (bundle.getString("key_request_code") == "dialog_rc_deactivation_confirmation") {
                    val settingsFragment = fragment as TwoFactorAuthSettingsFragment
                    val settingsViewModel: TwoFactorAuthSettingsViewModel =
                        settingsFragment.settingsViewModel

                    // The handler runs in the view model's scope, so it continues after this
                    // callback returns.
                    settingsViewModel.viewModelScope.launch {
                        DeactivationConfirmedHandler(settingsViewModel)
                    }
                }
            }
        }
    }
}
