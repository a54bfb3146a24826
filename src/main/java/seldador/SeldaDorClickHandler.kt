/*
 * Handles a click for one of two screens chosen by case index. On the SeldaDor screen it asks for
 * a support call. On a payment provider screen it starts handling the chosen provider.
 */
package seldador

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.ui.seldador.SeldaDorFragment
import deposit.provider.getPaymentAgentInfoCoroutine
import deposit.provider.PaymentProviderBaseFragment
import deposit.provider.PaymentProviderDestination
import deposit.provider.SendProviderEventCoroutine
import deposit.provider.ShowLoadingReducer
import kotlinx.coroutines.launch

class SeldaDorClickHandler(private val caseIndex: Int, private val fragment: Fragment) : (Any) -> Unit {

    override fun invoke(any: Any) {
        // caseIndex 0 expects a SeldaDorFragment; every other value a
        // PaymentProviderBaseFragment with a PaymentProvider argument.
        when (caseIndex) {
            0 -> {
                with((fragment as SeldaDorFragment).viewModel) {
                    // No call action is sent when the holder has no wallet, and the click argument
                    // is ignored on this path.
                    supportContactsContainer.wallet?.let {
                        sendAction(SeldaDorAction.NavigateToCallSupport(it.supportPhoneNumber))
                    }
                }
            }

            else -> {
                with((fragment as PaymentProviderBaseFragment).viewModel) {
                    // Loading is set before the branch, so both paths below start from the loading
                    // state.
                    setState(ShowLoadingReducer)
                    any as PaymentProvider
                    // A category id of "4" runs the payment agent info coroutine. Any other
                    // provider launches the provider event and sends the transaction navigation at
                    // once, without waiting for that coroutine.
                    if (any.categoryId == "4") {
                        viewModelScope.launch { getPaymentAgentInfoCoroutine(any) }
                    } else {
                        viewModelScope.launch(block = SendProviderEventCoroutine(this, any.methodId))
                        sendAction(PaymentProviderDestination.NavigateToTransaction(any, null))
                    }
                }
            }
        }
    }
}
