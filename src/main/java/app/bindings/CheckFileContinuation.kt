/*
 * Carries the state of a suspended checkFile call on the view model, holding its owner, result and
 * label between suspension and resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(f = "BrisaRenViewModel.kt", l = [376], m = "checkFile", c = "com.bravenor.ui.register.brisaren.BrisaRenViewModel")
class CheckFileContinuation(val viewModel : BrisaRenViewModel, continuation : Continuation<CheckFileContinuation>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var owner: BrisaRenViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, which may wrap a failure; nothing here unwraps it or throws it.
        this.result = result.value
        // sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        // Resumes by calling checkFile again with null as its first argument and this object as
        // its continuation. Whatever checkFile returns, including a suspension marker, goes back
        // to the caller.
        return viewModel.checkFile(null, this@CheckFileContinuation)
    }
}
