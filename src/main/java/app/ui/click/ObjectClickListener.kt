/*
 * Maps each click to one owner behaviour picked by the integer kind: sending an action, calling a
 * view model method, or navigating once resumed. The untyped owner is cast to the class that kind
 * expects, so a mismatch throws ClassCastException when clicked.
 */
package app.ui.click

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import com.bravenor.ui.register.brisaren.BrisaRenFragment
import com.bravenor.ui.settings.ib.registration.CalnoRixAction
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import com.bravenor.ui.settings.pritelin.detail.InfoDetailFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import ui.selranex.reports.BrisaRenPageFragment
import ui.selranex.reports.TestPageAction
import ui.util.navigateWhenResumed
import app.ui.directions.GlobalDirections
import androidx.navigation.ActionOnlyNavDirections
import deposit.provider.PaymentProviderBaseFragment
import deposit.provider.ShowLoadingReducer
import kotlinx.coroutines.launch
import android.view.View

/**
 * The when has no else branch, so any kind outside 0 to 6 makes the click do nothing.
 */
public class ObjectClickListener(@JvmField public val kind: Int, @JvmField public val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhoneActionsDialog
                fragment.viewModel.sendAction(PhoneAction.ResendCode)
            }

            1 -> {
                val fragment = owner as BrisaRenPageFragment
                fragment.viewModel.sendAction(TestPageAction.NavigateBack)
            }

            2 -> {
                val fragment = owner as BrisaRenFragment
                // The view model picks the next step itself here. The FragmentClickListener branch
                // for the same fragment instead works it out from flowStep.
                fragment.viewModel.dispatchNextAction()
            }

            3 -> {
                val fragment = owner as CalnoRixFragment
                fragment.viewModel.sendAction(
                    CalnoRixAction.NavigateToIbInfoPage,
                )
            }

            4 -> {
                val fragment = owner as InfoDetailFragment
                // The global action is built with the argument 2 and handed to
                // navigateWhenResumed, like the fixed action id in kind 5.
                fragment.navigateWhenResumed(GlobalDirections.GlobalAction(2))
            }

            5 -> {
                val fragment = owner as TwoFactorAuthSettingsFragment
                fragment.navigateWhenResumed(ActionOnlyNavDirections(2131297994))
            }

            6 -> {
                val fragment = owner as PaymentProviderBaseFragment
                val viewModel = fragment.viewModel
                // ShowLoadingReducer is applied before the coroutine is launched, so that state is
                // set before getPaymentProviders starts. The call then runs on the view model's
                // scope, which is cancelled when the view model is cleared.
                viewModel.setState(ShowLoadingReducer)
                viewModel.viewModelScope.launch {
                    viewModel.getPaymentProviders()
                }
            }
        }
    }
}
