package app.ui.bindings

import app.binders.BindingUpdater
import app.payment.agentconfirm.AgentGetter
import app.payment.agentconfirm.IsAcceptEnabledGetter
import app.payment.agentconfirm.IsInProgressGetter
import app.payment.agentconfirm.ProviderGetter
import app.ui.binding2.PaymentFormBinding3
import app.viewbinders.BindingHandler
import app.viewbinders.BindingListener
import ui.util.StateObserverScope

/**
 * Kind 5 of PhoneVerifyCallback (payment agent confirmation observers), moved here unchanged:
 * nothing constructs this kind and it names BindingUpdater, BindingAction, BindingHandler and
 * BindingListener, which the tree lacks, so this file stays out of the build.
 */
class PhoneVerifyCallbackLeftOut(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The cast matching [kind] is unchecked, so a wrong target or argument type fails with
     * ClassCastException inside the branch, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        5 -> {
            val scope = arg as StateObserverScope
            val binding = target as PaymentFormBinding3
            // Each selected slice of state drives one binder on the same binding; the numbers pick
            // the binder's own action.
            scope.observe(scope.mapState(AgentGetter.INSTANCE), BindingUpdater(2, binding))
            scope.observe(scope.mapState(IsAcceptEnabledGetter.INSTANCE), BindingAction(6, binding))
            scope.observe(scope.mapState(IsInProgressGetter.INSTANCE), BindingHandler(2, binding))
            scope.observe(scope.mapState(ProviderGetter.INSTANCE), BindingListener(2, binding))
            Unit
        }
        else -> throw IllegalArgumentException("Unsupported kind: $kind")
    }
}
