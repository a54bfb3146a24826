/*
 * Two-argument callback. Kind 0 reacts to a fragment result Bundle for the read-document screen,
 * and any other kind renders the BrisaRen intro content inside the app theme with a Composer.
 */
package app.readdocument

import F0.b_2
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.theme.AppTheme
import app.ui.register.BrisaRenIntroContent
import com.bravenor.ui.readdocument.ReadDocumentFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import kotlin.jvm.internal.Lambda

internal class ResultListenerLambda(val kind: Int, val captured: Fragment) :
    Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val requestCode = (p2 as Bundle).getString("key_request_code")
            // Only the Bundle's "key_request_code" string is read, and p1 is ignored. "111"
            // retries the download and "112" asks for support, while a missing key or any other
            // code does nothing.
            if (requestCode != null) {
                val fragment = captured as ReadDocumentFragment
                when (requestCode) {
                    "111" -> fragment.viewModel.downloadFile()
                    "112" -> fragment.viewModel.sendAction(ReadDocumentAction.ContactSupport)
                }
            }
            Unit
        }

        else -> {
            val composer = p1 as Composer
            // Rendering is skipped only when the composer is skipping and p2 masked with 0xb
            // equals 2. A p2 of 2 gives 2 and may skip, while a p2 of 3 gives 3 and always
            // renders.
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppTheme.ProvideAppTheme(
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    b_2.b(1636328536, BrisaRenIntroContent(captured as BrisaRenIntroFragment), composer),
                    composer,
                    12582912
                )
            }
            Unit
        }
    }
}
