/*
 * Registers the dashboard's state observers for one fragment and its binding. The caller passes a
 * StateObserverScope to invoke; owner must be a DashboardFragment and extra a TabsScreenBinding.
 * Each of the eight registrations pairs a slice from scope.mapState with a consumer that receives
 * the binding, and also the fragment where it needs one. No state is kept between calls, so each
 * invoke adds a fresh set of observers to the given scope.
 */
package app.settings.telrania

import app.dashboard.viewmodel.AccountIdField
import app.dashboard.viewmodel.AccountSelectionMapper
import app.dashboard.viewmodel.ButtonStatePairMapper
import app.dashboard.viewmodel.ContentStatusField
import app.dashboard.viewmodel.DashboardStateCollector
import app.dashboard.viewmodel.DepositStatusField
import app.dashboard.viewmodel.ListStatePairMapper
import app.dashboard.viewmodel.LoadingFlagField
import app.dashboard.viewmodel.TimerPairMapper
import app.dashboard.viewmodel.VisibilityCollector
import app.jalnonor.filter.ScreenUpdateCollector
import app.ui.binding.FormFieldObserver
import app.ui.binding2.TabsScreenBinding
import app.ui.handlers.FragmentBindingConsumer
import app.ui.handlers.FragmentStateConsumer
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda
import misalio.ViewBindingConsumer
import ui.util.StateObserverScope

/**
 * Kind 1 of DispatchLambda (the dashboard state observers), moved here unchanged: nothing constructs
 * this kind and it names dashboard mappers (TimerPairMapper, LoadingFlagField, ...) and
 * misalio.ViewBindingConsumer, which the tree lacks, so this file stays out of the build.
 */
class DispatchLambdaLeftOut(
    val kind: Int,
    val owner: Any,
    val extra: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The when has only an else branch, so any kind value runs this same registration, not
        // only 1.
        when (kind) {
            // ──────────────────────────────────────────────────────────────────
            // Observe the dashboard state slices and update the UI binding on
            // each emission
            // ──────────────────────────────────────────────────────────────────
            // Kind 1; kind 2 (the font resolver) is in DispatchLambdaLibraryInternals.
            else -> {
                // A p1, owner or extra of the wrong type throws ClassCastException here, before
                // any observer is registered.
                val scope = p1 as StateObserverScope
                val fragment = owner as DashboardFragment
                val binding = extra as TabsScreenBinding

                // The numbers passed to the consumers pick their variant; Loadable gets both the
                // fragment and the binding.
                scope.observe(
                    scope.mapState(TimerPairMapper.instance),
                    Loadable(2, fragment, binding),
                )

                scope.observe(
                    scope.mapState(ButtonStatePairMapper.instance),
                    FragmentStateConsumer(3, fragment, binding),
                )

                scope.observe(
                    scope.mapState(ListStatePairMapper.instance),
                    FragmentBindingConsumer(3, fragment, binding),
                )

                // This consumer, FormFieldObserver and VisibilityCollector get only the binding,
                // not the fragment.
                scope.observe(
                    scope.mapState(LoadingFlagField.instance),
                    ViewBindingConsumer(4, binding),
                )

                scope.observe(
                    scope.mapState(AccountSelectionMapper.instance),
                    FormFieldObserver(3, binding),
                )

                // DashboardStateCollector takes the binding first and the fragment second, the
                // reverse of the consumers above.
                scope.observe(
                    scope.mapState(AccountIdField.instance),
                    DashboardStateCollector(binding, fragment),
                )

                scope.observe(
                    scope.mapState(DepositStatusField.instance),
                    ScreenUpdateCollector(2, fragment, binding),
                )

                scope.observe(
                    scope.mapState(ContentStatusField.instance),
                    VisibilityCollector(0, binding),
                )

                // The Function1 result is always Unit.
                return Unit
            }
        }
    }
}
