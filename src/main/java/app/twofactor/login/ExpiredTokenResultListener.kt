/*
 * Fragment result listener that navigates the login screen up only when the bundle's
 * key_request_code is twa_fa_expired_token_1. Any other value, or a bundle without that entry, is
 * ignored.
 */
package app.twofactor.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment

internal class ExpiredTokenResultListener(private val fragment: TwoFactorAuthLoginFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val key = bundle.getString("key_request_code")
        if (key == "twa_fa_expired_token_1") {
            fragment.findNavController().navigateUp()
        }
    }
}
