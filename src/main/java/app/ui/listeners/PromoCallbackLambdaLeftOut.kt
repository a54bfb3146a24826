package app.ui.listeners

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment
import credentials.CredentialsState
import kotlin.jvm.internal.Lambda
import transfer.target.TransferTargetAction

/**
 * Variant 5 and the else variant of PromoCallbackLambda (credentials error state and transfer
 * target selection), moved here unchanged: nothing constructs these variants and they name the
 * credentials state and TransferTargetAction.SelectTarget of another version of those screens that
 * the tree lacks, so this file stays out of the build.
 */
class PromoCallbackLambdaLeftOut(private val variant: Int, private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            5 -> {
                val state = arg as CredentialsState
                state.copy(isLoading = false, error = (capturedValue as ApiErrorException).error)
            }
            else -> {
                val item = arg as TransferTargetItem
                val viewModel = (capturedValue as TransferTargetFragment).viewModel
                // The direction is read from current state at click time, not when the callback
                // was built.
                val direction = viewModel.stateFlow.value.direction
                viewModel.sendAction(TransferTargetAction.SelectTarget(item, direction))
                Unit
            }
        }
    }
}
