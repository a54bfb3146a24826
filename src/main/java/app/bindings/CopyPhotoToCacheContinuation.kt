/*
 * Holds the state of the view model's suspended photo-copy routine and resumes it through the
 * static copyPhoto.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(f = "BrisaRenViewModel.kt", l = [196, 198], m = "copyPhotoToCache", c = "com.bravenor.ui.register.brisaren.BrisaRenViewModel")
class CopyPhotoToCacheContinuation(val viewModel : BrisaRenViewModel, continuation : Continuation<CopyPhotoToCacheContinuation>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var owner: BrisaRenViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw outcome, which may wrap a failure; it is not unwrapped here.
        this.result = result.value
        // sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        // The arguments go in this order: this continuation first, then null where a uri is
        // expected, then the view model.
        return BrisaRenViewModel.copyPhoto(this@CopyPhotoToCacheContinuation, null, viewModel)
    }
}
