/*
 * Dispatches fragment results and a two-string forwarder by integer kind, casting the owner to the
 * fragment or function that kind expects. The first argument is only type-checked, and the bundle
 * drives what happens. Results cancel phone verification, finish a pending two-factor login and
 * may store a trusted device, or select a country. Any kind other than 0, 1 or 2 is handled as the
 * country result. Every path returns Unit, so kind 1 discards whatever the wrapped callback
 * returns.
 */
package app.ui.bindings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bravenor.data.local.TrustDeviceData
import com.bravenor.ui.phone.add.PhoneAddFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import java.time.Instant
import kotlinx.coroutines.launch

/**
 * Fragment result listeners and two-argument callbacks; [kind] selects the behaviour.
 */
class ResultListener(
    val kind: Int,
    val owner: Any
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // PhoneVerifyFragment: request code "10" starts the verification job
                p1 as String
                // Only the "10" request code reacts; a missing key or any other code leaves the
                // result unhandled.
                val requestKey = (p2 as Bundle).getString("key_request_code")
                when (requestKey) {
                    "10" -> {
                        val viewModel = (owner as PhoneVerifyFragment).viewModel
                        // cancelVerification is suspending, so it runs in viewModelScope.
                        viewModel.viewModelScope.launch { viewModel.cancelVerification() }
                    }
                }
            }
            1 -> {
                // forwards (title, message) to the wrapped callback
                val title = p1 as String
                val message = p2 as String
                @Suppress("UNCHECKED_CAST")
                val invoker = owner as (String, String) -> Any?
                invoker(title, message)
            }
            2 -> {
                // TwoFactorAuthLoginFragment: finishes the pending login and, if opted out, stores the trusted device
                p1 as String
                val bundle = p2 as Bundle
                val viewModel = (owner as TwoFactorAuthLoginFragment).viewModel
                val isOptedOut = bundle.getBoolean("key_is_opted_out")
                // The held login result is completed first, whether or not the user opted out.
                val pendingLoginResult = viewModel.loginResult
                if (pendingLoginResult != null) {
                    viewModel.handleLoginSuccess(pendingLoginResult)
                }
                if (isOptedOut) {
                    // Without login data, the device is stored under an empty email.
                    val email: String = viewModel.loginData?.email ?: ""
                    // The timestamp is the ISO-8601 text of the current instant.
                    val deviceData = TrustDeviceData(email, Instant.now().toString(), null)
                    val store = viewModel.saveTrustDeviceDataUseCase
                    // The data is encoded to JSON with the use case's Json instance and written to
                    // its preferences under "trustDeviceData". This replaces any earlier entry,
                    // and apply writes it asynchronously.
                    val encoded = store.json.encodeToString(TrustDeviceData.serializer(), deviceData)
                    store.preferences.edit().putString("trustDeviceData", encoded).apply()
                }
            }
            else -> {
                // PhoneAddFragment: selects the country with the returned id
                p1 as String
                val bundle = p2 as Bundle
                val viewModel = (owner as PhoneAddFragment).viewModel
                // A missing id falls back to empty text. When no country's id matches,
                // selectedCountry becomes null.
                val countryId = bundle.getString("key_selected_country_id") ?: ""
                viewModel.selectedCountry = viewModel.countryList.firstOrNull { it.id == countryId }
                // The view state is rebuilt after the assignment so it shows the new selection.
                viewModel.updateViewState()
            }
        }
        return Unit
    }
}
