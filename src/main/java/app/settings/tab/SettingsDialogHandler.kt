/*
 * Routes fragment dialog results to the settings view model by the key_request_code string in
 * their bundle, and also provides a Compose header with a back button. Only the request code is
 * read: the request key is ignored, and a missing or unknown code does nothing.
 */
package app.settings.tab

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui2.ScreenHeader
import app.ui2.ScreenNavigation
import com.bravenor.ui.settings.SettingsTabFragment

/**
 * Handles the results of the biometric and newsletter dialogs.
 */
internal class SettingsDialogHandler(
    private val fragment: SettingsTabFragment
) : (String, Bundle) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        bundle: Bundle
    ) {
        when (bundle.getString("key_request_code")) {
            "dialog_settings_biometric" -> {
                fragment.viewModel.loadBiometricState()
            }

            "dialog_settings_newsletter" -> {
                // The negative button unsubscribes.
                fragment.viewModel.onNewsletterResult(confirmed = false)
            }
        }
    }
}

/**
 * Screen header with a back navigation button.
 */
@Composable
internal fun BackScreenHeader(onBackClick: () -> Unit) {
    // remember keeps one click lambda per onBackClick, so recompositions pass ScreenHeader the
    // same instance until the callback changes.
    ScreenHeader.Render(
        title = stringResource(2131952166),
        navigation = ScreenNavigation.BACK,
        onClick = remember(onBackClick) { { onBackClick() } }
    )
}
