/*
 * Keeps the state of the suspended handleCopyPhotoToCacheSuccessResult routine, including a slot
 * for the DocumentPhoto being handled. On resumption it calls the view model's addDocumentPhoto.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bindings

import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(f = "BrisaRenViewModel.kt", l = [206], m = "handleCopyPhotoToCacheSuccessResult", c = "com.bravenor.ui.register.brisaren.BrisaRenViewModel")
class HandleCopyPhotoContinuation (val viewModel : BrisaRenViewModel, continuation : Continuation<HandleCopyPhotoContinuation>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Any? = null

    var label: Int = 0
    var owner: BrisaRenViewModel? = null
    /**
     * owner and photo are never written in this class; invokeSuspend sets only result and label.
     */
    var photo: DocumentPhoto? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, which may wrap a failure, without unwrapping it.
        this.result = result.value
        // sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        // Passes null as the first argument and this object as the continuation, and returns
        // whatever addDocumentPhoto returns, including a suspension marker.
        return viewModel.addDocumentPhoto(
            null,
            this
        )
    }
}
