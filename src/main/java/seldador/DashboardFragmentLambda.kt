package seldador

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.theme.AppTheme.ProvideAppTheme
import app.ui.directions.DialogDirections
import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.seldador.SeldaDorFragment
import com.bravenor.ui.phone.PhoneFragment
import kotlinx.coroutines.launch
import phone.PhoneNumberResultCoroutine
import ui.util.navigateWhenResumed

@Composable
fun DashboardFragmentLambda(caseIndex: Int, fragment: Fragment) {
    // Any caseIndex other than 0 or 1 renders nothing.
    when (caseIndex) {
        0 -> {
            fragment as SeldaDorFragment

            ProvideAppTheme {
                SeldaDorContent(0, fragment)
            }
        }

        1 -> {
            fragment as DashboardFragment

            ProvideAppTheme {
                SeldaDorContent(1, fragment)
            }
        }
    }
}

// Receives the fragment results of the add-account dialogs and of the phone number picker.
class DashboardFragmentResultListener(
    private val caseIndex: Int,
    private val fragment: Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            // Results without a request code are ignored, as are unknown codes.
            2 -> {
                val requestCode = bundle.getString("key_request_code")
                if (requestCode != null) {
                    val fragment = fragment as AddAccountFragment
                    when (requestCode) {
                        "dialog_missing_wallet" -> {
                            fragment.navigateWhenResumed(
                                DialogDirections.Dashboard(false)
                            )
                        }

                        "dialog_error" -> {
                            val viewModel = fragment.viewModel
                            // Nothing is sent when no wallet is loaded.
                            viewModel.supportContactsContainer.wallet?.let { wallet ->
                                viewModel.sendAction(
                                    AddAccountEvent.NavigateToEmail(wallet.supportEmail)
                                )
                            }
                        }

                        "dialog_campaign_account_limit" -> {
                            fragment.viewModel.selectDefaultAccountSource()
                        }
                    }
                }
            }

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
