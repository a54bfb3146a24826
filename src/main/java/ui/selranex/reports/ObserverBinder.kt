/*
 * Wires screen state to views once a StateObserverScope is supplied. Each observe call pairs a
 * selector, applied through mapState, with the consumer that renders that slice of state. Kind 0
 * binds the reports page, BrisaRenPageFragment with FormScreenBinding, to five IbReportsState
 * slices. Every other kind binds the history filter screen to thirteen selectors from
 * history.filter.support. The consumers write only into the fragment and binding that this binder
 * was given.
 */
package ui.selranex.reports

import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ChipFormBinding
import androidx.fragment.app.Fragment
import com.bravenor.ui.history.filter.HistoryFilterFragment
import ui.util.StateObserverScope
import history.filter.support.IdSelector
import history.filter.support.LabelSelector
import history.filter.support.ValueSelector
import history.filter.support.DateRangeSelector
import history.filter.support.FlagsSelector
import history.filter.support.CountSelector
import history.filter.support.ToggleStatesSelector
import history.filter.support.ItemsSelector
import history.filter.support.OptionsSelector
import history.filter.support.AmountFiltersSelector
import history.filter.support.MarkerSelector
import history.filter.support.KeySelector
import history.filter.support.AccountsPairSelector
import history.filter.support.AccountChipsRenderer
import history.filter.support.TypeChipsRenderer
import history.filter.support.StateChipsRenderer
import history.filter.support.TagChipsRenderer
import app.readdocument.ViewStateCollector
import app.readdocument.VisibilityCollector
import app.ui.register.FlowCollector
import app.settings.telrania.FormErrorConsumer
import calnorix.StateConsumer
import recoverycodes.RecoveryCodesStateCollector
import app.settings.telrania.StateCollector
import app.ui.handlers.FragmentBindingConsumer
import app.ui.click.SecondaryStateObserver
import app.ui.click.TertiaryStateObserver
import app.ui.click.PhoneStateObserver

/** Подписывает обработчики на части состояния экрана. */
class ObserverBinder(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: Any,
) : (Any?) -> Any {
    /**
     * kind 0 expects BrisaRenPageFragment with FormScreenBinding. Any other kind expects
     * HistoryFilterFragment with ChipFormBinding. A wrong pair throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val scope = p1 as StateObserverScope
        when (kind) {
            0 -> { val f = fragment as BrisaRenPageFragment
                val b = binding as FormScreenBinding

                with(scope) {
                    observe(mapState(selector = ListAndAmountSelector.SELECTOR), SecondaryStateObserver(kind = 1, owner = f, binding = b))
                    // The two selected date texts arrive as one pair, so a single observer renders
                    // both the start and the end field.
                    observe(mapState(selector = StringPairSelector.SELECTOR), TertiaryStateObserver(kind = 1, owner = f, binding = b))
                    // The index from FirstFieldSelector drives the Period box's text and the
                    // visibility of the custom date picker.
                    observe(mapState(selector = FirstFieldSelector.SELECTOR), ViewStateConsumer(0, b, f))
                    // commissionVolume goes to ViewUpdateConsumer kind 0, which casts it to
                    // BigDecimal and writes it formatted into amountText, so this field must hold
                    // a non-null BigDecimal.
                    observe(mapState(selector = SecondFieldSelector.SELECTOR), ViewUpdateConsumer(0, b))
                    // Both validity flags arrive as one pair, start flag first, so the errors of
                    // both date fields can be set from the same emission.
                    observe(mapState(selector = BooleanPairSelector.SELECTOR), PhoneStateObserver(kind = 1, fragment = f, binding = b))
                }
            }
            else -> { val f = fragment as HistoryFilterFragment
                val b = binding as ChipFormBinding

                with(scope) {
                    // Here owner receives the binding and binding receives the fragment, the
                    // reverse of the kind 0 call to SecondaryStateObserver.
                    observe(mapState(selector = IdSelector), SecondaryStateObserver(kind = 4, owner = b, binding = f))
                    observe(mapState(selector = LabelSelector), ViewStateCollector(5, b))
                    observe(mapState(selector = ValueSelector), VisibilityCollector(6, b))
                    observe(mapState(selector = DateRangeSelector), FlowCollector(2, f, b))
                    observe(mapState(selector = FlagsSelector), RecoveryCodesStateCollector(id = 2, fragment = f, binding = b))
                    observe(mapState(selector = ToggleStatesSelector), FormErrorConsumer(kind = 4, owner = f, binding = b))
                    observe(mapState(selector = ItemsSelector), StateConsumer(6, b))
                    // Each of these four renderers gets the same binding and fragment, plus one
                    // slice of the state.
                    observe(mapState(selector = KeySelector), TagChipsRenderer(binding = b, fragment = f))
                    observe(mapState(selector = AccountsPairSelector), AccountChipsRenderer(binding = b, fragment = f))
                    observe(mapState(selector = MarkerSelector), TypeChipsRenderer(binding = b, fragment = f))
                    observe(mapState(selector = CountSelector), StateChipsRenderer(binding = b, fragment = f))
                    // StateCollector and FragmentBindingConsumer take the binding before the
                    // fragment, unlike FlowCollector and RecoveryCodesStateCollector above.
                    observe(mapState(selector = OptionsSelector), StateCollector(4, b, f))
                    observe(mapState(selector = AmountFiltersSelector), FragmentBindingConsumer(5, b, f))
                }
            }
        }
        // Returns Unit, because all the work is done by the observe calls.
        return Unit
    }
}
