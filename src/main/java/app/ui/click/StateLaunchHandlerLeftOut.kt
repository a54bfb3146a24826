/*
 * Registers state observers for one of two screens when invoked with a StateObserverScope. Kind 3
 * wires the settings list and kind 4 the transaction history; each pairs a mapped slice of state
 * with a collector that writes into the captured binding. The receiver must be that screen's
 * binding and state its fragment, or the cast fails with ClassCastException, and any other kind
 * throws IllegalArgumentException.
 */
package app.ui.click

import app.history.ui.ActiveFilterCountSelector
import app.history.ui.TransactionDateSelector
import app.history.ui.TransactionItemSelector
import app.history.ui.TransactionTypeSelector
import app.settings.tab.NestedSettingSelector
import app.settings.tab.NotificationPairSelector
import app.settings.tab.OptionsStateMapper
import app.settings.tab.SettingsStateSelector
import app.settings.tab.TogglePairSelector
import app.settings.tab.TripleSettingsSelector
import app.ui.binding2.FragmentTransactionHistoryBinding
import app.ui.binding2.SettingsRowsBinding
import app.jalnonor.filter.BindingCollector
import dorritro.StateCollector
import app.bindings.ViewStateCollector
import app.ui.handlers.FragmentBindingConsumer
import app.jalnonor.filter.ProgressAndFieldCollector
import app.ui.renderers.ViewBindingRenderer
import app.ui.statecollectors.FragmentStateCollector
import misalio.ViewBindingConsumer
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.settings.SettingsListFragment
import ui.util.StateObserverScope

/**
 * Kinds 3 and 4 of StateLaunchHandler (settings list and transaction history screens), moved here
 * unchanged: nothing constructs these kinds and they name collectors, consumers, a renderer and a
 * binding of another version of those screens that the tree lacks, so this file stays out of the
 * build.
 */
class StateLaunchHandlerLeftOut(
    /** Dispatch key. */
    val kind: Int,
    /** First captured reference. */
    val receiver: Any,
    /** Second captured reference. */
    val state: Any,
) : (Any?) -> Any? {
    /**
     * p1 must be a StateObserverScope for both kinds; the result is always Unit once the observers
     * are registered.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val scope = p1 as StateObserverScope
                val binding = receiver as SettingsRowsBinding
                // The leading number given to each collector selects that collector's own kind,
                // not this handler's.
                scope.observe(scope.mapState(SettingsStateSelector), ViewStateCollector(6, binding))
                val fragment = state as SettingsListFragment
                // The fragment is cast only after the first observe, so a wrong state type still
                // leaves the settings state observer registered before the ClassCastException.
                scope.observe(scope.mapState(NestedSettingSelector), StateCollector(5, fragment, binding))
                scope.observe(scope.mapState(OptionsStateMapper), BindingCollector(4, binding))
                scope.observe(scope.mapState(TogglePairSelector), FragmentStateCollector(3, fragment, binding))
                scope.observe(scope.mapState(NotificationPairSelector), FragmentBindingConsumer(4, fragment, binding))
                scope.observe(scope.mapState(TripleSettingsSelector), ViewBindingConsumer(6, binding))
                return Unit
            }

            4 -> {
                val scope = p1 as StateObserverScope
                val binding = receiver as FragmentTransactionHistoryBinding
                scope.observe(scope.mapState(TransactionTypeSelector), ProgressAndFieldCollector(5, binding))
                scope.observe(scope.mapState(TransactionDateSelector), ViewBindingRenderer(9, binding))
                val fragment = state as TransactionHistoryFragment
                // As in kind 3, the first two observers are already registered when a wrong state
                // type fails the fragment cast.
                scope.observe(scope.mapState(TransactionItemSelector), SecondaryStateObserver(3, binding, fragment))
                scope.observe(scope.mapState(ActiveFilterCountSelector), TertiaryStateObserver(8, fragment, binding))
                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
