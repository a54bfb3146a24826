package app.payment.details

import androidx.compose.runtime.Composable
import app.ui2.WarningCard
import com.bravenor.R
import com.bravenor.ui.selranex.SelraNexFragment
import ui.util.navigateWhenResumed

/**
 * The expiring-document card of the SelraNex screen; a click opens the back-office portal deep
 * link once the fragment is resumed.
 */
@Composable
internal fun SelraNexFragment.DocumentExpirationView() {
    WarningCard(
        title = getString(R.string.seldador_document_expiration_title),
        message = getString(R.string.seldador_document_expiration_message)
    ) {
        navigateWhenResumed(getString(R.string.deeplink_backoffice_my_portal))
    }
}
