package seldador

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneFragment
import kotlinx.coroutines.launch
import phone.PhoneNumberResultCoroutine

/**
 * The phone number picker kind of DashboardFragmentResultListener, moved here unchanged: nothing
 * constructs it and it names PhoneNumberResultCoroutine, which the tree lacks (another version of
 * the phone screen), so this file stays out of the build.
 */
class DashboardFragmentResultListenerLeftOut(
    private val caseIndex: Int,
    private val fragment: Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            else -> {
                val viewModel = (fragment as PhoneFragment).viewModel
                // API 33 added the typed getParcelable; older versions need the untyped call and a
                // safe cast, so a wrong type yields null.
                val number = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("key_phone_number", UserPhoneNumber::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("key_phone_number") as? UserPhoneNumber
                }
                // The number may be null and is passed on as is to the coroutine.
                viewModel.viewModelScope.launch(block = PhoneNumberResultCoroutine(number, viewModel))
            }
        }
    }
}
