/*
 * Reacts to fragment results given as a request key and a Bundle, routing only on the bundle's
 * contents. The add-account screen branches on the key_request_code entry from two dialogs. The
 * phone screen reads the returned phone number and verifies it in a coroutine.
 */
package account.addaccount.coroutines

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.phone.PhoneFragment
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import phone2.verifyClickedCoroutine
import kotlin.jvm.internal.Lambda

// kind 0 handles dialog results of an AddAccountFragment, any other kind the phone result of a PhoneFragment
class FragmentResultHandler(val kind: Int, val fragment: Fragment) : Lambda<Unit>(2), (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // Any other request code, or none at all, has no effect.
                when (bundle.getString("key_request_code")) {
                    "dialog_leverage_info" -> {
                        val vm = (fragment as AddAccountFragment).viewModel
                        // Without wallet support contacts the handler returns before sending
                        // anything.
                        val sc = vm.supportContactsContainer.wallet ?: return
                        vm.sendAction(AddAccountEvent.NavigateToCallSupport(sc.supportPhoneNumber))
                    }
                    "dialog_campaign_account_limit" -> {
                        val vm = (fragment as AddAccountFragment).viewModel
                        // The default account source is reset before the early return, so this
                        // happens even when no support email is available.
                        vm.selectDefaultAccountSource()
                        val sc = vm.supportContactsContainer.wallet ?: return
                        vm.sendAction(AddAccountEvent.NavigateToEmail(sc.supportEmail))
                    }
                }
            }
            else -> {
                val vm = (fragment as PhoneFragment).viewModel
                // On API 33 and above the typed BundleCompat lookup is used. Older versions fetch
                // a Parcelable and safe-cast it, which gives null for a missing value or one of
                // another type.
                var phone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(bundle, "key_phone_number", UserPhoneNumber::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("key_phone_number") as? UserPhoneNumber
                }
                // Verification runs in viewModelScope, so it is cancelled along with the view
                // model; phone may be null at this point.
                vm.viewModelScope.launch { vm.verifyClickedCoroutine(phone) }
            }
        }
    }
}
