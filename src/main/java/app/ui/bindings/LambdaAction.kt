/*
 * Runs a no-argument callback chosen by kind. It casts target to the type that kind needs, so a
 * mismatched pair throws ClassCastException. Kind 0 starts phone verification, kind 1 opens the
 * currency choice dialog through the add-account view model, and the other kinds return a computed
 * value.
 */
package app.ui.bindings

import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

internal class LambdaAction(
    private val kind: Int,
    private val target: Any,
) : Function0<Any>, Lambda<Any>(0) {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as PhoneVerifyViewModel).startVerification()
            Unit
        }
        1 -> {
            val viewModel = (target as AddAccountFragment).viewModel
            val currencies = viewModel.campaignCurrencies
            val codes = currencies.map { it.currencyCode }
            // Yields -1 when no code matches the selected currency, and the dialog receives that
            // -1 as is.
            val selectedIndex = currencies.indexOfFirst { it.currencyCode == viewModel.selectedCurrency?.currencyCode }
            viewModel.sendAction(AddAccountEvent.NavigateToCurrencyChoiceDialog(items = codes, selectedIndex = selectedIndex))
            Unit
        }
        2 -> P0.f_2.g((target as p0.q_2).a())
        else -> {
            val state = target as u0.m_2
            // Relative position between the two values, clamped to [0, 1]; 1 when they coincide or are undefined.
            state.e().d(state.g.value).let { start ->
                val end = state.e().d(state.i.value)
                val distance = end - start
                if (abs(distance).isNaN() || abs(distance) <= 1e-6f) return@let 1.0f
                // Example: start 10, end 20 and g() 15 give 0.5, while g() 25 gives 1.5, which is
                // clamped to 1.
                val fraction = (state.g() - start) / distance
                if (fraction < 1e-6f) return@let 0.0f
                if (fraction > 0.999999f) return@let 1.0f
                fraction
            }
        }
    }
}
