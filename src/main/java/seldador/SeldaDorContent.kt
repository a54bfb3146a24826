/*
 * Draws the document-expiration warning card for the SeldaDor screen (index 0) or the dashboard
 * (any other index). Both branches show the same title and message. A click on either navigates,
 * once the fragment is resumed, to the deep link held in a string resource. The branches differ
 * only in the fragment type they cast to, so a fragment of the wrong type throws
 * ClassCastException.
 */
package seldador

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui2.WarningCard
import com.bravenor.R
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.seldador.SeldaDorFragment
import ui.util.navigateWhenResumed

@Composable
fun SeldaDorContent(caseIndex: Int, fragment: Fragment) {
    when (caseIndex) {
        0 -> {
            fragment as SeldaDorFragment
            WarningCard(
                title = fragment.getString(R.string.seldador_document_expiration_title),
                message = fragment.getString(R.string.seldador_document_expiration_message)
            ) {
                fragment.navigateWhenResumed(fragment.getString(R.string.deeplink_backoffice_my_portal))
            }
        }

        else -> {
            fragment as DashboardFragment
            WarningCard(
                title = fragment.getString(R.string.seldador_document_expiration_title),
                message = fragment.getString(R.string.seldador_document_expiration_message)
            ) {
                fragment.navigateWhenResumed(fragment.getString(R.string.deeplink_backoffice_my_portal))
            }
        }
    }
}
