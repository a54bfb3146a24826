/*
 * Maps a dialog result's key_request_code to a view model call, ignoring the request key and doing
 * nothing for any other or missing code.
 */
package app.settings.tab

import android.os.Bundle
import com.bravenor.ui.settings.SettingsTabFragment

/**
 * Handles the results of the sign-out, newsletter and biometric dialogs.
 */
internal class SettingsDialogResultListener(
    private val fragment: SettingsTabFragment
) : (String, Bundle) -> Unit {

    override fun invoke(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        bundle: Bundle
    ) {
        // The newsletter code here passes confirmed = true, whereas SettingsDialogHandler passes
        // false for the same code.
        when (bundle.getString("key_request_code")) {
            "dialog_account_sign_out" -> {
                fragment.viewModel.logout()
            }

            "dialog_settings_newsletter" -> {
                // The positive button subscribes.
                fragment.viewModel.onNewsletterResult(confirmed = true)
            }

            "dialog_settings_biometric" -> {
                fragment.viewModel.logout()
            }
        }
    }
}
