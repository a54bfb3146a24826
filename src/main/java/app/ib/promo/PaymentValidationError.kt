package app.ib.promo

import app.ib.loyalty.ClearErrorReducer
import app.ib.loyalty.ClearRedeemReducer
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.openUrl
import ui.util.showErrorSnackbar

/**
 * Collector shared by the loyalty program screen's one-off state values; [kind] picks the value.
 * Each value is handled once and then cleared from the state, so it is not handled again.
 */
class PaymentValidationError(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = target as SolvoViaProgramFragment
        when (kind) {
            // The terms and conditions link opens in the browser.
            4 -> {
                val link = value as String? ?: return
                fragment.viewModel.setState(ClearErrorReducer)
                fragment.openUrl(link)
            }
            // A failed reward redemption shows its error.
            6 -> {
                val error = value as Exception? ?: return
                fragment.viewModel.setState(ClearRedeemReducer)
                fragment.showErrorSnackbar(error)
            }
        }
    }
}
