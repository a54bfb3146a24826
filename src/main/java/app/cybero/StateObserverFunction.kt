/*
 * Gathers state callbacks chosen by kind, using target and extra as the objects to read or bind.
 * Kind 0 builds a copy of the program state from the view model and the list in extra. Kind 2
 * registers observers for the change-password screen, and the else branch registers them for the
 * settings tab. Each observer pairs a selector that maps a slice of the state with a collector
 * that receives it, all registered through one StateObserverScope. Each branch casts its arguments
 * to fixed types, so mismatches throw ClassCastException.
 */
package app.cybero

import app.ib.promolink.UiStateCollector
import app.jalnonor.filter.BindingCollector
import app.password.ui.ChangePasswordFlowSelector
import app.password.ui.ChangePasswordObserver
import app.password.ui.ConfirmButtonEnabledSelector
import app.password.ui.FieldBSelector
import app.password.ui.FieldHSelector
import app.password.ui.FieldISelector
import app.password.ui.FieldJSelector
import app.password.ui.FieldKSelector
import app.password.ui.FlagPairSelector
import app.password.ui.NewPasswordErrorSelector
import app.password.ui.OldPasswordErrorSelector
import app.settings.tab.ActionButtonRenderer
import app.settings.tab.SettingsKeyA
import app.settings.tab.SettingsKeyB
import app.settings.tab.SettingsKeyC
import app.settings.tab.SettingsKeyD
import app.settings.telrania.FormErrorConsumer
import app.settings.telrania.ViewStateConsumer
import app.ui.binding2.PasswordHolder
import app.ui.binding2.SettingsActionTabBinding
import app.ui.bindings.FormViewCollector
import app.ui.bindings.ViewStateCollector
import app.ui.bindings.ViewVisibilityCollector
import app.ui.listeners.MultiStateBinder
import app.ui.listeners.StateCollector
import app.ui.state.FragmentStateBinder
import com.bravenor.common.LegalEntity
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.settings.SettingsTabFragment
import jalnonor.ViewStateLambda
import kotlin.jvm.internal.Lambda
import misalio.StateBinder
import ui.util.StateObserverScope

class StateObserverFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as CybeRoState
            val viewModel = target as CybeRoViewModel
            state.copy(
                isIbProgramSelectionEnabled = (extra as List<*>).size > 1,
                isLinkVisible = viewModel.user?.legalEntity?.id != LegalEntity.Partners.id,
                selectedIbProgram = viewModel.selectedProgram,
            )
        }
        1 -> {
            val view = p1 as x0.M_2
            val view2 = target as H1.s_2
            // The provider from extra is assigned before m() and H1.e_2() run. The branch returns
            // the result of H1.e_2().
            view2.positionProvider = extra as H1.A_2
            view2.m()
            H1.e_2()
        }
        2 -> {
            val scope = p1 as StateObserverScope
            val fragment = target as PasswordHolder
            val viewModel = extra as ChangePasswordFragment
            // Registers ten observers on the change-password screen. The PasswordHolder in target
            // is bound as fragment, and the ChangePasswordFragment in extra is bound as viewModel.
            scope.observe(
                flow = scope.mapState(FieldBSelector),
                block = ViewVisibilityCollector(6, fragment),
            )
            scope.observe(
                flow = scope.mapState(ConfirmButtonEnabledSelector),
                block = ViewStateCollector(5, fragment),
            )
            // The only registration here that goes through observeNotNull rather than observe.
            scope.observeNotNull(
                flow = scope.mapState(ChangePasswordFlowSelector),
                block = ViewStateLambda(1, viewModel, fragment),
            )
            scope.observe(
                flow = scope.mapState(OldPasswordErrorSelector),
                block = UiStateCollector(4, viewModel, fragment),
            )
            scope.observe(
                flow = scope.mapState(NewPasswordErrorSelector),
                block = MultiStateBinder(2, viewModel, fragment),
            )
            scope.observe(
                flow = scope.mapState(FlagPairSelector),
                block = StateCollector(5, viewModel, fragment),
            )
            scope.observe(
                flow = scope.mapState(FieldHSelector),
                block = StateBinder(1, fragment),
            )
            scope.observe(
                flow = scope.mapState(FieldISelector),
                block = FragmentStateBinder(3, viewModel),
            )
            scope.observe(
                flow = scope.mapState(FieldJSelector),
                block = BindingCollector(3, viewModel, fragment),
            )
            scope.observe(
                flow = scope.mapState(FieldKSelector),
                block = ChangePasswordObserver(0, viewModel, fragment),
            )
            Unit
        }
        else -> {
            val scope = p1 as StateObserverScope
            val viewModel = target as SettingsActionTabBinding
            val fragment = extra as SettingsTabFragment
            scope.observe(
                flow = scope.mapState(SettingsKeyA),
                block = ViewStateConsumer(4, viewModel),
            )
            scope.observe(
                flow = scope.mapState(SettingsKeyB),
                block = FormErrorConsumer(2, fragment, viewModel),
            )
            scope.observe(
                flow = scope.mapState(SettingsKeyC),
                block = FormViewCollector(3, viewModel),
            )
            // The button renderer gets both the fragment and the binding, unlike the collectors
            // above it.
            scope.observe(
                flow = scope.mapState(SettingsKeyD),
                block = ActionButtonRenderer(fragment, viewModel),
            )
            Unit
        }
    }
}
