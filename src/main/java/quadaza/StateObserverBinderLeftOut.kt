/*
 * Registers state observers for one of two screens, chosen by mode: invoke receives a
 * StateObserverScope, maps each state slice through a selector and hands it to a collector or
 * consumer built on the target binding and the payload fragment. Mode 2 wires five slices for the
 * recovery codes screen and mode 3 wires four for lead step 6; any other mode registers nothing.
 */
package quadaza

import app.ui.bindings.ViewStateBinder
import app.bindings.BrisaRenStepCollector
import app.bindings.LeadStep6ViewCollector
import app.bindings.ViewStateCollector
import app.ui.click.ViewStateObserver
import collectors.CoordinatorProgressCollector
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import app.ui.binding2.CoordinatorProgressBinding
import app.ui.binding2.RecyclerStepBinding
import calnorix.StateConsumer
import misalio.ViewBindingConsumer
import app.register.leadstep6.DocumentsSelector
import app.register.leadstep6.IsCreatingAccountSelector
import app.register.leadstep6.IsInProgressSelector
import app.register.leadstep6.NextButtonEnabledSelector
import recoverycodes.ApiRequestErrorSelector
import recoverycodes.FileSaveResultSelector
import recoverycodes.InProgressSelector
import recoverycodes.RecoveryCodesSelector
import recoverycodes.RecoveryCodesStateCollector
import recoverycodes.TextToCopySelector
import ui.util.StateObserverScope

/**
 * Modes 2 and 3 of StateObserverBinder (recovery codes and lead step 6 screens), moved here
 * unchanged: nothing constructs these modes and they name collectors and consumers of another
 * version of those screens that the tree lacks, so this file stays out of the build.
 */
class StateObserverBinderLeftOut(
    private val mode: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The casts below hold only when value, target and payload match the mode; a mismatch
        // throws ClassCastException.
        when (mode) {
            2 -> {
                val scope = value as StateObserverScope
                val binding = target as CoordinatorProgressBinding
                // This first observer needs only the binding, so it is registered before the
                // payload is cast; a wrong payload then throws with this one observer already in
                // place.
                scope.observe(scope.mapState(TextToCopySelector), CoordinatorProgressCollector(1, binding))
                val fragment = payload as RecoveryCodesFragment
                scope.observe(scope.mapState(RecoveryCodesSelector), RecoveryCodesStateCollector(0, fragment, binding))
                scope.observe(scope.mapState(InProgressSelector), ViewStateObserver(2, fragment))
                scope.observe(scope.mapState(FileSaveResultSelector), StateConsumer(2, fragment))
                scope.observe(scope.mapState(ApiRequestErrorSelector), ViewStateBinder(4, fragment))
            }

            // Here the first two observers also use only the binding, and the fragment is cast
            // just before the two that need it.
            3 -> {
                val scope = value as StateObserverScope
                val binding = target as RecyclerStepBinding
                scope.observe(scope.mapState(NextButtonEnabledSelector), ViewBindingConsumer(3, binding))
                scope.observe(scope.mapState(IsInProgressSelector), ViewStateCollector(4, binding))
                val fragment = payload as LeadStep6Fragment
                // BrisaRenStepCollector is the only collector here that takes both the binding and
                // the fragment.
                scope.observe(scope.mapState(IsCreatingAccountSelector), BrisaRenStepCollector(4, binding, fragment))
                scope.observe(scope.mapState(DocumentsSelector), LeadStep6ViewCollector(3, fragment))
            }

        }
    }
}
