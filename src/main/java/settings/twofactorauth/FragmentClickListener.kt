/*
 * Dispatches a click to one of four screens selected by kind, casting the held fragment to that
 * screen's type and calling into its view model. Kind 0 sends a phone-selection navigation event
 * from the 2FA settings screen, 1 reloads lead step 3 data, 2 sends a cancel event and refreshes
 * payment providers, and any other kind sends a back action from the phone screen. A kind paired
 * with the wrong fragment type throws ClassCastException on click.
 */
package settings.twofactorauth

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.phone.PhoneAction
import com.bravenor.ui.phone.PhoneFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import deposit.provider.PaymentProviderBaseFragment
import deposit.provider.sendCancelEventCoroutine
import kotlinx.coroutines.launch

public class FragmentClickListener(
  private val kind: Int,
  private val fragment: Fragment
) : View.OnClickListener {

  public override fun onClick(p1: View?) {
    when (kind) {
      0 -> {
        val fragment = fragment as TwoFactorAuthSettingsFragment
        val viewModel = fragment.settingsViewModel
        val countryCode = viewModel.indexOfSelectedPhone()
        viewModel.sendAction(SettingsNavigationEvent.NavigateToPhoneSelection(viewModel.countryCodes,
            countryCode))
      }

      1 -> {
        val fragment = fragment as LeadStep3Fragment
        val viewModel = fragment.stepViewModel
        viewModel.loadInitialData()
      }

      2 -> {
        val fragment = fragment as PaymentProviderBaseFragment
        val viewModel = fragment.viewModel
        // The cancel event runs in a coroutine launched on the view model's scope, so
        // onProvidersRefreshed is called without waiting for that event to complete.
        viewModel.viewModelScope.launch {
          viewModel.sendCancelEventCoroutine()
        }
        fragment.onProvidersRefreshed()
      }

      else -> {
        val fragment = fragment as PhoneFragment
        fragment.viewModel.sendAction(PhoneAction.NavigateBack)
      }
    }
  }
}
