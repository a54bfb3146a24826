/*
 * Sets up state observation according to a type code. Types 0 and 2 receive a StateObserverScope
 * and subscribe collectors that update a binding. Type 0 maps CalnoRixState fields, and type 2
 * maps fields chosen by the add-balance selectors. Type 1 instead receives a Boolean, stores it in
 * a Compose MutableState and forwards it to a callback. What target and extra hold depends on the
 * type, and every cast is unchecked, so a wrong pairing fails at runtime.
 */
package calnorix

import addbalance.ConfirmButtonEnabledSelector
import addbalance.InProgressSelector
import addbalance.ShowAmountErrorSelector
import app.ui.binding2.AmountPaymentBinding
import databinding.FragmentIbRegistrationBinding
import app.readdocument.VisibilityCollector
import com.bravenor.ui.dashboard.account.addbalance.AddBalanceFragment
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import app.ui.click.TertiaryStateObserver
import ui.util.StateObserverScope
import androidx.compose.runtime.MutableState

internal class StateObserverLauncher(
    private val type: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        // This when has no else branch, so any type other than 0, 1 or 2 does nothing.
        when (type) {
            0 -> {
                val stateObserverScope = scope as StateObserverScope
                val autoCompleteFormBinding = target as FragmentIbRegistrationBinding

                // Each observe pairs a mapState selector with a collector. For example, the
                // register flag feeds StateConsumer type 0, which enables applyNowButton. The
                // in-progress flag feeds VisibilityConsumer type 0, which shows or hides
                // loadingView.
                stateObserverScope.observe(stateObserverScope.mapState(StateFieldBSelector), StateConsumer(0, autoCompleteFormBinding))
                stateObserverScope.observe(stateObserverScope.mapState(StateFieldASelector), VisibilityConsumer(0, autoCompleteFormBinding))
                // extra must be the CalnoRixFragment, because it is passed to the observer for the
                // selected program.
                stateObserverScope.observe(stateObserverScope.mapState(StateFieldCSelector), TertiaryStateObserver(2, autoCompleteFormBinding, extra as CalnoRixFragment))
                stateObserverScope.observe(stateObserverScope.mapState(StateFieldDSelector), VisibilityCollector(1, autoCompleteFormBinding))
            }

            1 -> {
                val state = target as MutableState<Boolean>
                val onSwipeLayoutStateChanged = extra as (Boolean) -> Unit
                val value = scope as Boolean
                // The state is set before the callback runs, so the callback already sees the new
                // value.
                state.value = value
                onSwipeLayoutStateChanged.invoke(value)
            }

            2 -> {
                val stateObserverScope = scope as StateObserverScope
                val amountPaymentBinding = target as AmountPaymentBinding

                // VisibilityConsumer type 4 sets submitButton's enabled flag rather than a
                // visibility.
                stateObserverScope.observe(stateObserverScope.mapState(ConfirmButtonEnabledSelector), VisibilityConsumer(4, amountPaymentBinding))
                stateObserverScope.observe(stateObserverScope.mapState(ShowAmountErrorSelector), TertiaryStateObserver(6, amountPaymentBinding, extra as AddBalanceFragment))
                stateObserverScope.observe(stateObserverScope.mapState(InProgressSelector), VisibilityCollector(5, amountPaymentBinding))
            }
        }
    }
}
