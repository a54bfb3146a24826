/*
 * Dispatches settings and splash callbacks by a kind code fixed at construction. Kind 0 launches
 * the email switch handler in the settings view model's scope. Kind 1 forwards a title and message
 * to a navigation function. Any other kind reacts to a splash dialog result according to its
 * request code. Arguments and target are cast per branch, so a mismatched pairing throws
 * ClassCastException.
 */
package settings.twofactorauth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import com.bravenor.ui.splash.SplashFragment
import kotlinx.coroutines.launch

internal class TwoFactorSettingsLambda(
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
                viewModel.viewModelScope.launch { EmailSwitchHandler(viewModel)() }
            }
            1 -> {
                val title = p1 as String
                val message = p2 as String
                val navigateToRoute = target as (String, String) -> Unit
                navigateToRoute(title, message)
            }
            else -> {
                // Reads the request code of the dialog that delivered this result
                val key = (p2 as Bundle).getString("key_request_code")
                // A result without a request code is ignored, and unknown codes fall through the
                // when with no effect.
                if (key != null) {
                    val fragment = target as SplashFragment
                    when (key) {
                        "dialog_auth_not_found" -> {
                            // This assumes the host activity is MainActivity. The auth-not-found
                            // and link-expired codes both show the same error.
                            val activity = fragment.activity as MainActivity
                            activity.viewModel.showError()
                        }

                        "dialog_update" -> {
                            // The intent is bound to the store app's package, so startActivity
                            // throws when that app is absent; the catch logs this and carries on.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bravenor"))
                                    .setPackage("com.android.vending")
                                fragment.startActivity(intent)
                            } catch (e: Exception) {
                                Log.w("SplashFragment", "navigateToUpdate() - Google Play is not installed")
                            }
                            // Finishes the activity whether or not the store opened.
                            fragment.activity?.finish()
                        }

                        "dialog_link_expired" -> {
                            val activity = fragment.activity as MainActivity
                            activity.viewModel.showError()
                        }
                    }
                }
            }
        }
    }
}
