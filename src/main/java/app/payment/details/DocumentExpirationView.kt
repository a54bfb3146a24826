package app.payment.details

import androidx.compose.runtime.Composable
import app.ui2.WarningCard
import com.bravenor.R
import androidx.fragment.app.Fragment
import ui.util.navigateWhenResumed

/**
 * The expiring-document card of the SelraNex screen and the trading dashboard; a click opens the
 * back-office portal deep link once the fragment is resumed.
 */
@Composable
internal fun Fragment.DocumentExpirationView() {
    WarningCard(
        title = getString(R.string.seldador_document_expiration_title),
        message = getString(R.string.seldador_document_expiration_message)
    ) {
        navigateWhenResumed(getString(R.string.deeplink_backoffice_my_portal))
    }
}
