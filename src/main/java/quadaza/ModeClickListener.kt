/*
 * Handles a click by branching on the integer mode fixed at construction, casting the fragment and
 * payload to the types that branch expects, so a mismatched combination throws ClassCastException
 * only when the view is clicked. Mode 0 hands the payload as a document index to the upload
 * screen's view model. Any other mode builds a two-factor SMS dialog request whose message and
 * buttons depend on whether SMS two-factor is already enabled, then passes it to
 * navigateWhenResumed with the settings fragment.
 */
package quadaza

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.R
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettings
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import settings.twofactorauth.TwoFAFieldState
import ui.util.navigateWhenResumed

// Mode 0 shows a document of the AP test upload, any other mode opens the SMS two-factor dialog.
class ModeClickListener(
    private val mode: Int,
    private val fragment: Fragment,
    private val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // A null payload hits the elvis return and the click does nothing, while a non-Int
            // payload fails the cast.
            0 -> {
                (fragment as QuadaZaFragment)
                    .viewModel
                    .showDocument(payload as Int? ?: return)
            }

            else -> {
                // The local shadows the constructor field with its cast type, so the getString
                // calls below go through the settings fragment.
                val fragment = fragment as TwoFactorAuthSettingsFragment
                val twoFaSms = payload as TwoFAFieldState
                // When enabled, only title, message and the request code are passed. When not
                // enabled, the approve message gets explicit OK and cancel buttons and the
                // "dialog_sms_info" request code.
                val request = if (twoFaSms.isEnabled) {
                    TwoFactorAuthSettings.create(
                        title = fragment.getString(R.string.two_fa_settings_sms),
                        message = fragment.getString(R.string.disable_two_fa_message),
                        requestCode = "",
                    )
                } else {
                    TwoFactorAuthSettings.create(
                        title = fragment.getString(R.string.two_fa_settings_sms),
                        message = fragment.getString(R.string.approve_two_fa_sms_message),
                        requestCode = "dialog_sms_info",
                        primaryButtonRes = android.R.string.ok,
                        secondaryButtonRes = R.string.cancel,
                    )
                }

                navigateWhenResumed(fragment, request)
            }
        }
    }
}
