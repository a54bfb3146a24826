/*
 * Registers the transfer screen's state observers. Each call maps seven slices of the view model
 * state with mapState and attaches one collector per slice, and each collector writes its slice
 * into the exchange-transfer binding. Every kind reaches the same single branch and the call
 * returns Unit.
 */
package app.ui.binding

import app.dashboard.viewmodel.VisibilityCollector
import app.settings.telrania.UiStateCollector
import app.ui.binding2.ExchangeTransferBinding
import app.ui.bindings.FormViewCollector
import com.bravenor.ui.payment.transfer.ExchangeRateStateCollector
import com.bravenor.ui.payment.transfer.ExchangeRateStateSelector
import com.bravenor.ui.payment.transfer.TransferFragment
import transfer.ConfirmEnabledGetter
import transfer.FromTargetStateGetter
import transfer.ToTargetStateGetter
import transfer.ToAmountGetter
import transfer.FromAmountGetter
import transfer.ReceivingAmountVisibleGetter
import ui.util.StateObserverScope

class StateObserverBinder(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any = when (kind) {
        else -> {
            p1 as StateObserverScope
            // The constructor's fragment argument must hold the ExchangeTransferBinding, and its
            // binding argument must hold the TransferFragment; otherwise these casts throw.
            val b = fragment as ExchangeTransferBinding
            p1.observe(p1.mapState(ConfirmEnabledGetter), VisibilityCollector(2, b))
            val f = binding as TransferFragment
            p1.observe(p1.mapState(ToTargetStateGetter), UiStateCollector(3, f, b))
            p1.observe(p1.mapState(FromTargetStateGetter), app.ui.handlers.FragmentStateConsumer(5, f, b))
            // ToAmountGetter feeds ViewEnabledConsumer kind 5. That value falls to its last
            // branch, which writes the target amount text unless the field has focus.
            p1.observe(p1.mapState(ToAmountGetter), ViewEnabledConsumer(5, b))
            p1.observe(p1.mapState(FromAmountGetter), ViewTextConsumer(7, b))
            p1.observe(p1.mapState(ExchangeRateStateSelector), ExchangeRateStateCollector(b))
            p1.observe(p1.mapState(ReceivingAmountVisibleGetter), FormViewCollector(5, b))
            Unit
        }
    }
}
