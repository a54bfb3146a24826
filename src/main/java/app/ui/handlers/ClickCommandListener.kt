/*
 * Works like the other integer-keyed click listeners in this package. The command id picks a
 * branch, and the untyped handler is cast to that branch's fragment or view type. Most branches
 * hand work to the fragment's view model, either as a state change or as a coroutine in
 * viewModelScope. A handler whose type does not match its id throws ClassCastException on click.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.account.adddemoaccount.CreateDemoAccountCoroutine
import app.login.LoginButtonClickHandler
import ui.util.navigateWhenResumed
import app.settings.tab.telraNiaViewClick
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.login.LoginFragment
import com.bravenor.ui.payment.transfer.ExchangeRateView
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsNavigation
import com.bravenor.ui.settings.SettingsTabFragment
import kotlinx.coroutines.launch
import ui.selranex.reports.DispatchLambda

class ClickCommandListener(private val commandId: Int, private val handler: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (commandId) {
            0 -> with(handler as KycUploadAddressFragment) {
                with(viewModel) {
                    secondDocument = null
                    // The order matters here. The second document is cleared first, then the
                    // reducer state is applied, and then the state is replaced with the result of
                    // DispatchLambda(3, viewModel), which must be a KycUploadAddressState or the
                    // cast throws.
                    setState(KycUploadAddressReducer(viewModel))
                    setState { DispatchLambda(3, viewModel)(this) as KycUploadAddressState }
                }
            }
            1 -> (handler as LoginFragment).viewModel.let {
                // The handler object is the coroutine body itself, so the work runs in
                // viewModelScope and is cancelled when the view model is cleared.
                it.viewModelScope.launch(block = LoginButtonClickHandler(it))
            }
            2 -> (handler as Function1<View, Unit>).invoke(v!!)
            3 -> (handler as SettingsListFragment).viewModel.let {
                it.viewModelScope.launch { it.telraNiaViewClick() }
            }
            // The navigation target is built with a null argument.
            4 -> (handler as SettingsTabFragment).navigateWhenResumed(SettingsNavigation.CalnoRix(null))
            5 -> (handler as AddDemoAccountFragment).viewModel.let {
                it.viewModelScope.launch { CreateDemoAccountCoroutine(it) }
            }
            else -> (handler as ExchangeRateView).run {
                retryClickListener?.invoke()
            }
        }
    }
}
