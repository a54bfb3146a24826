package app.jalnonor.filter

import aldetia.step2.ListState
import app.ui.binding2.PaymentFormBinding
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else kind of BindingCollector (the PA transfer amount error), moved here unchanged: only
 * StateObserverLauncherLeftOut constructs it (kind 5), and it names aldetia.step2.ListState of
 * another version of that screen that the tree lacks, so this file stays out of the build.
 */
class BindingCollectorLeftOut(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> (value as ListState).let { state ->
                (extra as PaymentFormBinding).amountInput.setError(
                    when {
                        state.hasMinError -> (owner as PaTransferStep2Fragment).getString(2131952867, state.minError)
                        state.hasRequiredError -> (owner as PaTransferStep2Fragment).getString(2131952863)
                        state.hasMaxError -> (owner as PaTransferStep2Fragment).getString(2131952865, state.maxError)
                        state.hasFormatError -> (owner as PaTransferStep2Fragment).getString(2131952864, state.formatError)
                        else -> null
                    }
                )
            }
        }
    }
}
