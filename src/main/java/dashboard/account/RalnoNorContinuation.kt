package dashboard.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state for a suspended call to getRalnoNor so the call can resume where it
 * stopped.
 */
class RalnoNorContinuation(
    private val viewModel: AccountViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    var viewModelCopy: AccountViewModel? = null
    var viewModelCopyAlt: AccountViewModel? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed for the state machine
        label = label or Int.MIN_VALUE

        return viewModel.getRalnoNor(this@RalnoNorContinuation)
    }
}
