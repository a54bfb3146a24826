package app.cybero

import app.ui.binding2.IbProgramBinding
import app.ui.binding2.PaymentFormBinding
import app.ui.binding2.StepFormBinding2
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1StateRenderer
import com.bravenor.ui.register.lead.step1.PrefilledInfoSelector
import ui.util.StateObserverScope

/**
 * Registers all state observers for one screen when invoked with its scope; kind picks the screen,
 * target is usually the binding and context the fragment.
 */
class StateObserverLauncher(val kind: Int, val target: Any, val context: Any) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> {
                val b = target as StepFormBinding2
                val fragment = context as LeadStep1Fragment
                (o as StateObserverScope).let { scope ->
                    scope.observe(scope.mapState(Listeners.LeadStep1FieldAGetter.instance), ViewStateBinder(6, b))
                    scope.observe(scope.mapState(Listeners.LeadStep1FieldHGetter.instance), forms.FormFieldCollector(4, b))
                    scope.observe(
                        scope.mapState(Listeners.LeadStep1FieldIGetter.instance),
                        SelectionStateObserver(1, fragment)
                    )
                    scope.observe(
                        scope.mapState(Listeners.LeadStep1FieldJGetter.instance),
                        misalio.ViewStateBinder(1, fragment, b)
                    )
                    scope.observe(
                        scope.mapState(Listeners.LeadStep1BoolPairGetter.instance),
                        misalio.KycLeadViewStateCollector(2, fragment, b)
                    )
                    scope.observe(scope.mapState(Listeners.DefaultFlagsPairMapper.INSTANCE), misalio.FormViewStateCollector(1, fragment, b))
                    scope.observe(scope.mapState(Listeners.AltFlagsPairMapper.INSTANCE), dorritro.OutroStateCollector(3, fragment, b))
                    scope.observe(
                        scope.mapState(PrefilledInfoSelector),
                        LeadStep1StateRenderer(b, fragment)
                    )
                }
            }
            2 -> {
                val b = target as PaymentFormBinding
                val fragment = context as PaTransferStep2Fragment
                (o as StateObserverScope).let { scope ->
                    scope.observe(scope.mapState(patransferstep2.PaStepSelectorA.INSTANCE), lead.ViewVisibilityConsumer(2, b))
                    scope.observe(scope.mapState(patransferstep2.PaStepSelectorB.INSTANCE), notification.details.StateBinder(3, b))
                    scope.observe(scope.mapState(patransferstep2.PaStepSelectorC.INSTANCE), register.lead.step5.LeadStep5ViewUpdater(1, b, fragment))
                    scope.observe(scope.mapState(patransferstep2.PaStepSelectorD.INSTANCE), app.jalnonor.filter.BindingCollector(5, fragment, b))
                }
            }
            3 -> {
                // This branch receives a different scope type, so o is cast to a0.k_2 rather than
                // StateObserverScope.
                val manager = target as p0.Y_2
                val menu = context as a0.n_2
                (o as a0.k_2).let { scope ->
                    val hasSelection = !r1.F_2.b(manager.l().b)
                    // Entry 1 needs a selection and k to be true; entry 2 needs only a selection.
                    a0.k_2.b(scope, l0.C_2(1), hasSelection && manager.k.value as Boolean, p0.a0_2(0, menu, manager))
                    a0.k_2.b(scope, l0.C_2(2), hasSelection, p0.b0_2(menu, manager))
                    val d = manager.g
                    // d is read once into a local so the null check and d.c() see the same value.
                    a0.k_2.b(scope, l0.C_2(3), manager.k.value as Boolean && d != null && d.c(), h0.j_2(1, menu, manager))
                    // Entry 4 is enabled while the count from c differs from a.d's length.
                    a0.k_2.b(scope, l0.C_2(4), r1.F_2.c(manager.l().b) != manager.l().a.d.length, p0.c0_2(menu, manager))
                }
            }
            // IB clients screen: every selector here is paired with a kind 0 collector bound to
            // the same IbProgramBinding.
            0 -> {
                val b = target as IbProgramBinding
                val fragment = context as CybeRoFragment
                (o as StateObserverScope).let { scope ->
                    scope.observe(scope.mapState(StateSelectorA), ViewStateBinder(0, b))
                    // The fragment is the target and the binding the context, the reverse of the
                    // other calls.
                    scope.observe(scope.mapState(TripleSelector), ListStateObserver(0, fragment, b))
                    scope.observe(scope.mapState(StateSelectorE), SelectionStateObserver(0, b))
                    scope.observe(scope.mapState(StateSelectorG), IbProgramObserver(0, b))
                    scope.observe(scope.mapState(StateSelectorH), StateCollector(0, b))
                    scope.observe(scope.mapState(ViewStateSelector), UiStateObserver(0, b))
                }
            }
            else -> (target as t0.z1_2).let { b -> if (!b.c()) (context as Function0<*>).invoke() }
        }
    }
}
