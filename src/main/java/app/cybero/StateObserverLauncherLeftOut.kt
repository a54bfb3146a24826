/*
 * Connects screen state to view updaters. Called with a StateObserverScope, it picks a branch by
 * kind, casts target to that screen's binding and context to its fragment, and registers one
 * observer per state slice, each pairing scope.mapState(selector) with a collector built over the
 * binding, the fragment or both. Kind 1 registers eight observers for the lead step 1 form and
 * kind 2 registers four for the PA transfer step 2 form.
 */
package app.cybero

import app.ui.binding2.PaymentFormBinding
import app.ui.binding2.StepFormBinding2
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1StateRenderer
import com.bravenor.ui.register.lead.step1.PrefilledInfoSelector
import ui.util.StateObserverScope

/**
 * Kinds 1 and 2 of StateObserverLauncher (lead step 1 and PA transfer step 2 screens), moved here
 * unchanged: nothing constructs these kinds and they name selectors (Listeners.*,
 * patransferstep2.*) and collectors of another version of those screens that the tree lacks, so
 * this file stays out of the build.
 */
class StateObserverLauncherLeftOut(val kind: Int, val target: Any, val context: Any) : Function1<Any?, Unit> {
    /**
     * target and context are cast before o in each branch, so a mismatched object throws
     * ClassCastException before any observer is registered.
     */
    override fun invoke(o: Any?) {
        // The when has no else branch, so any kind other than 1 or 2 returns without observing
        // anything.
        when (kind) {
            1 -> {
                val b = target as StepFormBinding2
                val fragment = context as LeadStep1Fragment
                (o as StateObserverScope).let { scope ->
                    scope.observe(scope.mapState(Listeners.LeadStep1FieldAGetter.instance), ViewStateBinder(6, b))
                    scope.observe(scope.mapState(Listeners.LeadStep1FieldHGetter.instance), forms.FormFieldCollector(4, b))
                    // This collector gets only the fragment; the two above it get only the
                    // binding.
                    scope.observe(
                        scope.mapState(Listeners.LeadStep1FieldIGetter.instance),
                        SelectionStateObserver(1, fragment)
                    )
                    // This and the three collectors below it get both the fragment and the
                    // binding, with the fragment first.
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
                    // LeadStep1StateRenderer takes the binding first and the fragment second, the
                    // reverse of the collectors above.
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
                    // From here on the collectors get both objects, and the argument order differs
                    // between these two calls.
                    scope.observe(scope.mapState(patransferstep2.PaStepSelectorC.INSTANCE), register.lead.step5.LeadStep5ViewUpdater(1, b, fragment))
                    scope.observe(scope.mapState(patransferstep2.PaStepSelectorD.INSTANCE), app.jalnonor.filter.BindingCollector(5, fragment, b))
                }
            }
        }
    }
}
