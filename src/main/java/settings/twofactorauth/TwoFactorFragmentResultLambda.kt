/*
 * Dispatches one of several fragment callbacks by a kind code fixed at construction. Each branch
 * casts both arguments and the target to the types it expects, so a kind paired with the wrong
 * target throws ClassCastException. Kind 0 launches the SMS switch handler in the settings view
 * model's scope. Kind 1 finishes the activity on an update-dialog result. Kind 2 runs or skips
 * composable content. Any other kind applies a country picked on the phone-change screen.
 */
package settings.twofactorauth

import android.os.Bundle
import android.widget.CompoundButton
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import app.model.findById
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import com.bravenor.ui.splash.SplashFragment
import kotlinx.coroutines.launch

internal class TwoFactorFragmentResultLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val switch = p1 as CompoundButton
                p2 as Boolean
                val fragment = target as TwoFactorAuthSettingsFragment
                val viewModel = fragment.settingsViewModel
                // Runs in viewModelScope, so the handler is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { SmsSwitchHandler(viewModel)() }
            }

            1 -> {
                val key = (p2 as Bundle).getString("key_request_code")
                // A missing request code, or any other code, is ignored.
                if (key == "dialog_update") {
                    (target as SplashFragment).activity?.finish()
                }
            }

            2 -> {
                val composer = p1 as Composer
                p2 as Number
                // Runs the content unless nothing changed and the group can be skipped
                if (p2.toInt() and 3 != 2 || !composer.skipping) {
                    val content = target as (Composer, Int) -> Unit
                    // The content gets 0 as its int argument, not the incoming value.
                    content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val key = p1 as String
                val bundle = p2 as Bundle
                val viewModel = (target as PhoneChangeFragment).viewModel
                // A missing country id is passed as an empty string instead of skipping the
                // lookup.
                viewModel.selectedCountry = viewModel.countries.findById(
                    bundle.getString("key_selected_country_id") ?: ""
                )
                // Must run after selectedCountry is assigned, so the phone number state is rebuilt
                // for the new country.
                viewModel.updatePhoneNumberState()
            }
        }
    }
}
