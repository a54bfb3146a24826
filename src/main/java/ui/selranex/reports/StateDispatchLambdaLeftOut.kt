package ui.selranex.reports

import raltevex.UriSelector
import register.lead.step3.LeadStep3State
import register.lead.step3.LeadStep3ViewModel
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment
import app.ui.binding2.ImageCropBinding
import ui.util.StateObserverScope
import ui.util.observeNotNull
import ui.util.mapState

/**
 * Kind 1 of StateDispatchLambda (the image crop Uri observer), moved here unchanged: nothing
 * constructs this kind and it names top-level ui.util.mapState/observeNotNull functions of
 * another version that the tree lacks, so this file stays out of the build. Kinds 3 and else, moved
 * here unchanged too, are constructed by nothing and name state members the tree lacks
 * (LeadStep3State.walletCurrency, the PA confirmation's isAgreementAccepted).
 */
class StateDispatchLambdaLeftOut(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    /**
     * kind picks the handler. p1 and target must match that branch's casts.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        // The binding is wrapped in DispatchLambda(1), so each non-null Uri from UriSelector is
        // loaded into the crop view.
        1 -> { val scope = p1 as StateObserverScope
            with(scope) {
                observeNotNull(mapState(selector = UriSelector), DispatchLambda(1, target as ImageCropBinding))
            }
            Unit }
        // A missing wallet or currency gives an empty code, not null.
        3 -> (target as LeadStep3ViewModel).let { vm -> (p1 as LeadStep3State).copy(walletCurrency = vm.selectedWallet?.currency?.currencyCode ?: "", isIbSelectable = vm.isIbSelectable()) }
        else -> { val vm = (target as PaymentAgentConfirmationFragment).viewModel
            // The field is set before updateState, so the copied state reads the new value.
            vm.isAgreementAccepted = p1 as Boolean
            vm.setState { copy(isAgreementAccepted = vm.isAgreementAccepted) }
            Unit }
    }
}
