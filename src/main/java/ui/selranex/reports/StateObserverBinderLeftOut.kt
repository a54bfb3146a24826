/*
 * Runs one of three blocks, picked by caseIndex, each time it is invoked. The first and second
 * arguments are untyped and are cast inside each case, so a caller must pass the types that case
 * expects or invoke fails with a ClassCastException. Cases 1 and 2 subscribe observers on a
 * StateObserverScope: each call maps the state through a selector object and hands the result to a
 * collector built over the accounts or add-demo-account fragment and binding. Case 3 passes a
 * FrameTick on only when a FrameTimeChecker accepts its time against a FrameTimeHolder. Every
 * known case returns Unit.
 */
package ui.selranex.reports

import app.account.adddemoaccount.AccountTypeTextProperty
import app.account.adddemoaccount.ClassificationResProperty
import app.account.adddemoaccount.DynamicLeverageInfoVisibleProperty
import app.account.adddemoaccount.IsAccountTypeEnabledProperty
import app.account.adddemoaccount.IsClassificationVisibleProperty
import app.account.adddemoaccount.IsCreateButtonEnabledProperty
import app.account.adddemoaccount.IsCurrencyEnabledProperty
import app.account.adddemoaccount.IsLeverageEnabledProperty
import app.account.adddemoaccount.LeverageTextProperty
import app.account.adddemoaccount.SelectPlatformSelectionEnabled
import app.account.adddemoaccount.SelectStateASelector
import app.account.adddemoaccount.SelectStateFSelector
import app.account.adddemoaccount.SelectStateGSelector
import app.account.adddemoaccount.SelectStateHSelector
import app.account.adddemoaccount.SelectStateKSelector
import app.account.adddemoaccount.ShowAmountErrorProperty
import app.ui.accounts.AccountsFragmentConsumer
import app.ui.listeners.PromoStateBinder
import app.ui.listeners.VisibilityStateBinder
import app.ui.binding2.ListScreenBinding3
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.bindings.FormViewCollector
import app.settings.telrania.ViewStateConsumer
import app.ui.forms.FormStateConsumer
import app.ui.binding.FragmentStateConsumer
import app.ui.binding.ViewPropertyConsumer
import app.ui.handlers.FragmentBindingConsumer
import app.ui.frame.FrameTimeChecker
import app.ui.frame.FrameTimeHolder
import app.ui.input.FrameTick
import app.ui.listeners.ClassificationConsumer
import app.ui.listeners.LeverageTextConsumer
import app.ui.listeners.TextBindingConsumer
import app.ui.listeners.ViewBindingConsumer
import app.ui.state.StateCollector
import app.ui.viewstate.ViewStateCollector
import calnorix.StateConsumer
import calnorix.VisibilityConsumer
import dashboard.account.AccountsFragment
import dashboard.account.AccountsViewStateCollector
import dashboard.account.ActiveAccountsListCollector
import dashboard.account.DemoAccountItemsGetter
import dashboard.account.DemoAccountsCollector
import dashboard.account.DemoAccountsStateCollector
import dashboard.account.FuturesSectionCollector
import dashboard.account.InactiveAccountsCollector
import dashboard.account.InactiveAccountsListCollector
import dashboard.account.InactiveAccountsStateCollector
import dashboard.account.InactiveDemoAccountItemsGetter
import dashboard.account.InactiveDemoAccountsCollector
import dashboard.account.InProgressAccessor
import dashboard.account.ActiveItemsAccessor
import dashboard.account.InactiveItemsAccessor
import dashboard.account.FuturesSectionAccessor
import dashboard.account.InactiveAccountSectionAccessor
import dashboard.account.InactiveDemoAccountSectionAccessor
import dashboard.account.TradingAccountSectionStateFunction
import dashboard.account.DemoAccountSectionStateFunction
import ui.util.StateObserverScope
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment

/**
 * Cases 1, 2 and 3 of StateObserverBinder (accounts list, add demo account form and frame tick),
 * moved here unchanged: nothing constructs these cases and they name consumers, selectors and
 * frame classes of another version of those screens that the tree lacks, so this file stays out
 * of the build.
 */
// Shared lambda body; caseIndex selects which block runs.
internal class StateObserverBinderLeftOut(
    private val caseIndex: Int,
    private val first: Any,
    private val second: Any,
) : Function1<Any, Any> {
    /**
     * The argument's type depends on the case: it is a StateObserverScope for cases 1 and 2 and a
     * FrameTick for case 3. The result is always Unit for a known case, so callers can ignore it.
     */
    override fun invoke(scope: Any): Any =
        when (caseIndex) {
            // Accounts screen: first is the AccountsFragment and second is its ListScreenBinding3.
            // Ten observers are registered, one per selected value, in the order written.
            1 -> {
                val stateObserverScope = scope as StateObserverScope
                val fragment = first as AccountsFragment
                // The in-progress value goes to AccountsFragmentConsumer with 6 as its leading
                // argument. This collector and the next four take only the fragment.
                stateObserverScope.observe(stateObserverScope.mapState(InProgressAccessor), AccountsFragmentConsumer(6, fragment))
                stateObserverScope.observe(stateObserverScope.mapState(ActiveItemsAccessor), ActiveAccountsListCollector(fragment))
                stateObserverScope.observe(stateObserverScope.mapState(InactiveItemsAccessor), InactiveAccountsListCollector(fragment))
                stateObserverScope.observe(stateObserverScope.mapState(DemoAccountItemsGetter), DemoAccountsCollector(fragment))
                stateObserverScope.observe(stateObserverScope.mapState(InactiveDemoAccountItemsGetter), InactiveAccountsCollector(fragment))
                // The binding is cast only here, after five observe calls have already run, so a
                // second argument of the wrong type fails partway through this case.
                val binding = second as ListScreenBinding3
                // These four section collectors get both the fragment and the binding.
                stateObserverScope.observe(stateObserverScope.mapState(TradingAccountSectionStateFunction), AccountsViewStateCollector(fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(DemoAccountSectionStateFunction), DemoAccountsStateCollector(fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(InactiveAccountSectionAccessor), InactiveAccountsStateCollector(fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(InactiveDemoAccountSectionAccessor), InactiveDemoAccountsCollector(fragment, binding))
                // The futures section collector is given only the binding.
                stateObserverScope.observe(stateObserverScope.mapState(FuturesSectionAccessor), FuturesSectionCollector(binding))
                Unit
            }
            // Add demo account form: the argument order is reversed from case 1, with first being
            // the FragmentAddDemoAccountBinding and second the AddDemoAccountFragment. Sixteen
            // observers follow, each pairing one form property or selector with a consumer over
            // the binding.
            2 -> {
                val stateObserverScope = scope as StateObserverScope
                val binding = first as FragmentAddDemoAccountBinding
                val fragment = second as AddDemoAccountFragment
                // Each consumer is built with a leading integer passed as written. Most consumers
                // here get only the binding, while FragmentStateConsumer, FragmentBindingConsumer,
                // ClassificationConsumer and StateCollector also get the fragment.
                stateObserverScope.observe(stateObserverScope.mapState(SelectStateASelector), VisibilityConsumer(5, binding))
                stateObserverScope.observe(stateObserverScope.mapState(IsCurrencyEnabledProperty), PromoStateBinder(4, binding))
                stateObserverScope.observe(stateObserverScope.mapState(IsAccountTypeEnabledProperty), VisibilityStateBinder(2, binding))
                stateObserverScope.observe(stateObserverScope.mapState(IsLeverageEnabledProperty), ViewStateCollector(5, binding))
                stateObserverScope.observe(stateObserverScope.mapState(DynamicLeverageInfoVisibleProperty), ViewStateConsumer(5, binding))
                stateObserverScope.observe(stateObserverScope.mapState(SelectStateFSelector), FormStateConsumer(5, binding))
                stateObserverScope.observe(stateObserverScope.mapState(SelectPlatformSelectionEnabled), FormViewCollector(4, binding))
                stateObserverScope.observe(stateObserverScope.mapState(SelectStateGSelector), FragmentStateConsumer(5, fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(SelectStateHSelector), ViewPropertyConsumer(4, binding))
                stateObserverScope.observe(stateObserverScope.mapState(SelectStateKSelector), FragmentBindingConsumer(2, fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(AccountTypeTextProperty), TextBindingConsumer(4, binding))
                stateObserverScope.observe(stateObserverScope.mapState(LeverageTextProperty), LeverageTextConsumer(3, binding))
                stateObserverScope.observe(stateObserverScope.mapState(ClassificationResProperty), ClassificationConsumer(3, fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(IsCreateButtonEnabledProperty), StateConsumer(4, binding))
                // StateCollector is the one consumer that takes the binding before the fragment,
                // so keep that order when editing.
                stateObserverScope.observe(stateObserverScope.mapState(ShowAmountErrorProperty), StateCollector(4, binding, fragment))
                stateObserverScope.observe(stateObserverScope.mapState(IsClassificationVisibleProperty), ViewBindingConsumer(2, binding))
                Unit
            }
            // Frame tick: here the argument is a FrameTick rather than a scope, first is the
            // FrameTimeChecker and second is the FrameTimeHolder.
            3 -> {
                val consumer = scope as FrameTick
                val callback = first as FrameTimeChecker
                val holder = second as FrameTimeHolder
                // The tick is consumed only when the checker matches its time against the holder.
                // Otherwise it is left untouched, and the block still returns Unit.
                if (callback.matches(consumer.time, holder)) consumer.consume()
                Unit
            }
            else -> throw IllegalArgumentException("Unsupported case: $caseIndex")
        }
}
