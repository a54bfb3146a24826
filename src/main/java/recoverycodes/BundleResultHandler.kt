/*
 * Handles fragment results for three screens: the id picks how the result Bundle is read and which
 * fragment type the target is cast to. Id 0 navigates up from the recovery codes screen when the
 * request code matches the network error dialog key. Id 1 records an accepted document on the lead
 * step 6 view model and then applies the next button reducer. Any other id reads a phone number
 * parcelable and launches verification. Every branch casts the second argument to Bundle and
 * ignores the first, so a mismatched id and target throws ClassCastException.
 */
package recoverycodes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneFragment
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import java.time.Instant
import kotlinx.coroutines.launch
import app.register.leadstep6.NextButtonStateReducer
import phone2.verifyClickedCoroutine
import app.register.withAgreedOn
import registration.DocumentAcceptanceUpdated

class BundleResultHandler(
    private val id: Int,
    private val target: Any
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (id) {
            0 -> {
                val result = second as Bundle
                val recoveryCodesFragment = target as RecoveryCodesFragment
                // Any other request code leaves the screen where it is.
                if (result.getString("key_request_code") == "dialog_network_error_001") {
                    recoveryCodesFragment.findNavController().navigateUp()
                }
            }

            1 -> {
                val result = second as Bundle
                val viewModel = (target as LeadStep6Fragment).viewModel
                // A missing key gives an empty id rather than null, and that empty id is still
                // passed to both updates.
                val documentId = result.getString("key_document_accepted").orEmpty()
                viewModel.apply {
                    this.setState(DocumentAcceptanceUpdated(documentId))
                    val documents = this.agreedRalnoNor
                    // The agreement is stamped with Instant.now() as an ISO-8601 string, and
                    // NextButtonStateReducer is applied only after agreedRalnoNor has been
                    // replaced.
                    this.agreedRalnoNor =
                        documents.withAgreedOn(documentId, Instant.now().toString())
                    this.setState(NextButtonStateReducer)
                }
            }

            else -> {
                val result = second as Bundle
                val viewModel = (target as PhoneFragment).viewModel
                // API 33 (TIRAMISU) and later use the typed getParcelable. Older versions use the
                // deprecated untyped call with a safe cast, so a value of the wrong type becomes
                // null.
                val parcelable: Parcelable? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> result.getParcelable(
                        "key_phone_number",
                        UserPhoneNumber::class.java
                    )

                    else -> @Suppress("DEPRECATION")
                    result.getParcelable<Parcelable>("key_phone_number") as? UserPhoneNumber
                }
                // A missing phone number stays null and is still passed on. Verification runs in
                // viewModelScope, so it is tied to the view model rather than this callback.
                val phoneNumber = parcelable as UserPhoneNumber?
                viewModel.viewModelScope.launch { viewModel.verifyClickedCoroutine(phoneNumber) }
            }
        }
    }

}
